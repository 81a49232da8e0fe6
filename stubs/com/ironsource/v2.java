// Stand-in for ironSource's internal auction listener: auction success and auction failure.
package com.ironsource;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface v2 {
    void a(List uppers, Map lowers, String requestId, q2 instanceType, JSONObject auctionId, JSONObject auctionData,
            int code, long elapsedMillis, int attempt, String message, B extra);

    void a(int errorCode, String errorMessage, int attempt, String details, long elapsedMillis, B extra);
}
