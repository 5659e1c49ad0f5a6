// Stand-in for AMap search's GeocodeResult (com.amap.api search SDK): a name look-up's answer.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
