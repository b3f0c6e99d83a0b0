/*
 * Part of the backend stand-in (see Backend): reads a multipart/form-data body into the request's
 * text fields and files.
 */
package com.torbezo.stub;

import java.nio.charset.StandardCharsets;

class Multipart {
    static void parse(byte[] body, String contentType, Backend.Req req) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            int next = text.indexOf(boundary, start);
            if (next < 0) {
                break;
            }
            String part = text.substring(start, next);
            int split = part.indexOf("\r\n\r\n");
            if (split > 0) {
                String head = part.substring(0, split);
                String content = part.substring(split + 4, part.length() - 2);
                String name = attribute(head, "name");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (attribute(head, "filename") != null) {
                    req.files.put(name, bytes);
                } else if (name != null) {
                    req.params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attribute(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) {
            return null;
        }
        int from = i + name.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }
}
