#!/usr/bin/env python3
"""Rewrites a compiler-plugin jar built for the embeddable Kotlin compiler (IntelliJ classes shaded
under org/jetbrains/kotlin/com/intellij) so that it runs in the plain compiler that
kotlin-maven-plugin uses: every such name in the classes' constant pools becomes com/intellij.
With OLD NEW, it renames that class prefix instead (as Android's Jetifier moves a library's old support-library
names to androidx).
Usage: unshade.py JAR [OLD NEW] (rewritten in place)."""
import struct, sys, zipfile, shutil

OLD, NEW = b"org/jetbrains/kotlin/com/intellij/", b"com/intellij/"
OLD_DOT, NEW_DOT = b"org.jetbrains.kotlin.com.intellij.", b"com.intellij."
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].replace(OLD, NEW).replace(OLD_DOT, NEW_DOT)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[pos:pos + 1 + size])
            pos += 1 + size
            if tag in (5, 6):
                i += 1
        i += 1
    out.append(data[pos:])
    return b"".join(out)


def main(path, old=None, new=None):
    global OLD, NEW, OLD_DOT, NEW_DOT
    if old:
        OLD, NEW = old.encode(), new.encode()
        OLD_DOT, NEW_DOT = OLD.replace(b"/", b"."), NEW.replace(b"/", b".")
    tmp = path + ".tmp"
    with zipfile.ZipFile(path) as src, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as dst:
        for item in src.infolist():
            data = src.read(item)
            if item.filename.endswith(".class"):
                data = rewrite_class(data)
            dst.writestr(item, data)
    shutil.move(tmp, path)


if __name__ == "__main__":
    main(*sys.argv[1:4])
