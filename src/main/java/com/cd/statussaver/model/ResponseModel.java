package com.cd.statussaver.model;

public class ResponseModel {

    private Graphql graphql;

    public Graphql getGraphql() {
        return graphql;
    }

    public static class Graphql {
        private ShortcodeMedia shortcode_media;

        public ShortcodeMedia getShortcode_media() {
            return shortcode_media;
        }
    }

    /**
     * The post itself: a single photo or video, or a carousel when edge_sidecar_to_children is set.
     */
    public static class ShortcodeMedia extends Edge.Node {
        private EdgeSidecarToChildren edge_sidecar_to_children;

        public EdgeSidecarToChildren getEdge_sidecar_to_children() {
            return edge_sidecar_to_children;
        }
    }
}
