// Stand-in for Umeng share's SnsPlatform (com.umeng.socialize, not served): one entry of the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
}
