// Stand-in for the Pangolin ad SDK's feed ad, which AdvertisingUtils names only as a field type.
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
}
