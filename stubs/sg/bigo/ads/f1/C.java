package sg.bigo.ads.f1;

// Stand-in for a Bigo Ads internal error source type, named only.
public class C {
}
