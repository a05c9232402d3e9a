// Stand-in for the GeTui push SDK (not served by any registry): a pass-through message with an app-defined payload.
package com.igexin.sdk.message;

public class GTTransmitMessage extends GTPushMessage {
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
