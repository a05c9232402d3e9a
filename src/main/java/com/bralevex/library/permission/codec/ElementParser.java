package com.bralevex.library.permission.codec;

import com.bralevex.library.log.container.DataSource;
import com.bralevex.library.log.element.Element;
import com.bralevex.library.log.element.ElementContainer;

/**
 * Reads one Element from the source, given the container it will sit in.
 */
public interface ElementParser {

    Element parse(DataSource source, ElementContainer parent);
}
