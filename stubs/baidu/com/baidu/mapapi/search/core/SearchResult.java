// Stand-in for the Baidu map SDK search module (not served by any registry): the outcome of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        AMBIGUOUS_ROURE_ADDR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
