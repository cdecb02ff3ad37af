/*
 * Contract for reading one syntactic element from a Parser and returning it.
 */
package zenlalia.asm;

import zenlalia.MemoryException;

public interface Parse<T> {

    T parse(Parser parser) throws ParserException, MemoryException;
}
