// Stand-in for the Baidu map SDK (com.baidu.mapapi, not served): the options of something drawn over the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
