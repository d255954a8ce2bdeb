// Stand-in for the Baidu map SDK: the result of a geocode (address to coordinate).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
