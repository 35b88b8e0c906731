// Stand-in for the smapps ad SDK (an outside ad service, not rebuilt here): no ads, no network.
package smapps;

public interface FullScreenAdsObserver {

    void startMainApp();

    void ExisMainApp();
}
