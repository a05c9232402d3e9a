/*
 * Builds a two-entry callback parameter map at construction time. callbackUrl comes from
 * OssService.getCallbackUrl for the given instance, and callbackBody is a fixed template.
 */
package com.dorrenor.oss;

import com.bralevex.library.baselibrary.oss.OssService;

import java.util.HashMap;

public class OssService$1 extends HashMap<String, String> {
    public final OssService outer;

    public OssService$1(OssService outer) {
        this.outer = outer;
        put("callbackUrl", OssService.getCallbackUrl(this.outer));
        // ${object} is plain text in Java and is stored in the map unexpanded.
        put("callbackBody", "filename=${object}");
    }
}
