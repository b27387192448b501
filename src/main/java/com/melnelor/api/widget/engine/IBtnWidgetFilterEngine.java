/*
 * Declares an empty interface with no methods, so implementers share only the type.
 */
package com.melnelor.api.widget.engine;

public interface IBtnWidgetFilterEngine {
}
