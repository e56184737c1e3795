package com.mivorio.dev266299.app616505;

/**
 * STAND-IN for an ad network that is not served here; see {@link AdNetworkStandIn}.
 */
public final class FallbackNetworkH extends AdNetworkStandIn {
}
