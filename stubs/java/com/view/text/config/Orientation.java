// Stand-in for the tag-text library (com.view.text, not served; part of it is in the sources): where a tag's image
// sits beside its text.
package com.view.text.config;

public enum Orientation {
    LEFT, TOP, RIGHT, BOTTOM
}
