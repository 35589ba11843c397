// Stand-in for the Mobile Ads SDK's mediation adapter creator (shrunk e.e.b.b.e.a.va;
// play-services-ads is not used here): there are no adapters.
package e.e.b.b.e.a;

public final class va {
}
