/*
 * Contract for parsing one mp4parser Box from a DataSource, given its parent Container.
 */
package com.bralevex.library.permission.codec;

import com.googlecode.mp4parser.DataSource;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;

public interface ElementParser {

    Box parse(DataSource source, Container parent);
}
