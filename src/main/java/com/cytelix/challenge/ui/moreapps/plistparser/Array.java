package com.cytelix.challenge.ui.moreapps.plistparser;

import java.util.ArrayList;

/**
 * A plist {@code <array>}: its items in order (Dict, Array, String or Integer).
 */
public class Array extends ArrayList<Object> {
}
