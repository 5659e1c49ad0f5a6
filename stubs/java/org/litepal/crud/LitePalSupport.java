// Stand-in for LitePal's LitePalSupport (org.litepal, not served): the project's models extend it
// but call none of its storage methods, so it is an empty base class.
package org.litepal.crud;

public class LitePalSupport {
}
