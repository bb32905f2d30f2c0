/*
 * Marker subtype of EngineUpgrade; it adds no methods of its own.
 */
package com.elbenia.forza.commons.types.engine;

public interface GripEngineUpgrade extends EngineUpgrade {

}
