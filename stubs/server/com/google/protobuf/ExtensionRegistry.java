// Stands in for protobuf-java's com.google.protobuf.ExtensionRegistry, which protobuf-lite 3.0.1 lacks:
// netty 4.1's ProtobufDecoder(MessageLite), used by the app's SkioChannelInitializerHandler, passes a
// null ExtensionRegistry on to its ExtensionRegistryLite constructor, so the JVM needs the class to
// exist (and to be an ExtensionRegistryLite) or the app's TCP channel fails to initialize. Only the
// type is needed; no extensions are registered. On the test classpath with the server stand-in.
package com.google.protobuf;

public final class ExtensionRegistry extends ExtensionRegistryLite {
    private ExtensionRegistry() {
    }
}
