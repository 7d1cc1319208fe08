// Stand-in for DoKit (com.didichuxing.doraemonkit), not served: the network record type that a perf recorder is handed;
// the project's callers only pass it on.
package com.didichuxing.doraemonkit.kit.network.bean;

/**
 * Empty here; DoKit's record holds the request and response details.
 */
public class NetworkRecord {
}
