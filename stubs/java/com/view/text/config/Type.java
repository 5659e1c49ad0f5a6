// Stand-in for the tag-text library (com.view.text, not served; part of it is in the sources): what a tag shows.
package com.view.text.config;

public enum Type {
    TEXT, IMAGE, TEXT_IMAGE
}
