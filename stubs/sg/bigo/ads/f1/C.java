// Stand-in for a Bigo Ads internal error source type, named only.
package sg.bigo.ads.f1;

public class C {
}
