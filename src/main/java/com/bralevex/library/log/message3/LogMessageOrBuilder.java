/*
 * Common type for LogMessage and its Builder; it adds nothing to MessageLiteOrBuilder.
 */
package com.bralevex.library.log.message3;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LogMessageOrBuilder extends
        MessageLiteOrBuilder {
}
