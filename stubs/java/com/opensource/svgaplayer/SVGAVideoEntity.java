// Stand-in for the SVGA player's decoded clip: a placeholder naming its asset, one second long.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final String name;
    final long durationMillis = 1000;

    SVGAVideoEntity(String name) {
        this.name = name;
    }
}
