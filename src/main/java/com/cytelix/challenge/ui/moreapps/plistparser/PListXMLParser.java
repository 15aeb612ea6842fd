/*
 * Walks the XML with Android's pull parser and forwards each start tag, text run and end tag to
 * the handler, which builds the tree. A handler must be set before parse is called. The result is
 * read from that handler afterwards.
 */
package com.cytelix.challenge.ui.moreapps.plistparser;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;

/**
 * Reads a plist XML text into its handler's tree. The DOCTYPE is skipped, never fetched.
 */
public class PListXMLParser {

    private PListXMLHandler handler;

    public PListXMLHandler getHandler() {
        return handler;
    }

    public void setHandler(PListXMLHandler handler) {
        this.handler = handler;
    }

    public void parse(String xml) throws XmlPullParserException, IOException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // Any other event, such as the document start or a comment, is passed over.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                handler.startTag(parser.getName());
            } else if (event == XmlPullParser.TEXT) {
                handler.text(parser.getText());
            } else if (event == XmlPullParser.END_TAG) {
                handler.endTag(parser.getName());
            }
        }
    }
}
