// Stand-in for the ad SDK's online-placement debug service (its server): no network; it answers from the placement file the app ships (assets/<local strategy path>/placements.json) and sets up a segment's ad sources for test loads.
package com.brilano.sdk.core.debugger.api;

import android.content.Context;

import com.brilano.sdk.core.api.ATSDK;
import com.brilano.sdk.standin.AdSourceStrategy;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class OnlinePlacementService {
    /** Answers come on the service's own thread, one request after the other. */
    public interface Callback {
        void onSuccess(JSONObject result);

        void onFail(String msg);
    }

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "online-placement-service");
        thread.setDaemon(true);
        return thread;
    });

    private OnlinePlacementService() {
    }

    /** {"placements":[...]}: the app's placements (id, name, format and their groups). */
    public static void requestPlacementList(Context context, Map<String, Object> params, Callback callback) {
        answer(context, params, callback, root -> new JSONObject().put("placements", root.getJSONArray("placements")));
    }

    /** The placement of params' "placement_id", with its traffic groups and their segments. */
    public static void requestPlacement(Context context, Map<String, Object> params, Callback callback) {
        answer(context, params, callback, root -> placement(root, params));
    }

    /** {"ad_sources":[...]}: the waterfall of group "t_g_id", segment "seg_id" (0: the group's first). */
    public static void requestWaterfall(Context context, Map<String, Object> params, JSONObject wf, Callback callback) {
        answer(context, params, callback, root -> {
            JSONObject plc = placement(root, params);
            JSONArray groups = plc.getJSONArray("groups");
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                if (group.getInt("id") != wf.optInt("t_g_id")) {
                    continue;
                }
                JSONArray segments = group.getJSONArray("segments");
                for (int j = 0; j < segments.length(); j++) {
                    JSONObject segment = segments.getJSONObject(j);
                    if (segment.getInt("id") == wf.optInt("seg_id") || wf.optInt("seg_id") == 0 && j == 0) {
                        JSONArray sources = segment.getJSONArray("ad_sources");
                        for (int k = 0; k < sources.length(); k++) {
                            AdSourceStrategy.putTestSource(plc.getString("id"), source(sources.getJSONObject(k)));
                        }
                        return new JSONObject().put("ad_sources", sources);
                    }
                }
            }
            throw new IllegalArgumentException("No segment " + wf);
        });
    }

    private interface Answer {
        JSONObject from(JSONObject root) throws Exception;
    }

    private static void answer(Context context, Map<String, Object> params, Callback callback, Answer answer) {
        WORKER.execute(() -> {
            Object key = params.get("debug_key");
            String path = ATSDK.getLocalStrategyAssetPath();
            if (key == null || !key.equals(ATSDK.getAppKey()) || key.toString().isEmpty()) {
                callback.onFail("Invalid debug key");
                return;
            }
            JSONObject result;
            try (InputStream in = context.getAssets().open(path + "/placements.json")) {
                result = answer.from(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            } catch (Exception e) {
                callback.onFail(e.toString());
                return;
            }
            callback.onSuccess(result);
        });
    }

    private static JSONObject placement(JSONObject root, Map<String, Object> params) throws Exception {
        JSONArray placements = root.getJSONArray("placements");
        for (int i = 0; i < placements.length(); i++) {
            if (placements.getJSONObject(i).getString("id").equals(params.get("placement_id"))) {
                return placements.getJSONObject(i);
            }
        }
        throw new IllegalArgumentException("No placement " + params.get("placement_id"));
    }

    private static AdSourceStrategy.Source source(JSONObject json) throws Exception {
        Map<String, Object> serverExtra = new HashMap<>();
        JSONObject extra = json.getJSONObject("server_extra");
        for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
            String key = keys.next();
            serverExtra.put(key, extra.get(key));
        }
        return new AdSourceStrategy.Source(json.getString("adapter_class"), serverExtra, json.getInt("network_firm_id"),
                json.getString("network_name"), json.getDouble("price"), false, json.getString("id"));
    }
}
