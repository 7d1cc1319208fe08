// Stand-in for the MSA OAID SDK (com.bun.miitmdid), not served: hands out the device's advertising ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
