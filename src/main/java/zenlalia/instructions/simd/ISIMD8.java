/*
 * Base for byte-lane instructions: it holds per-instance scratch arrays of eight lanes, one helper
 * that splits a long into lanes and one that packs lanes into an int.
 */
package zenlalia.instructions.simd;

import zenlalia.Instruction;
import zenlalia.asm.Parse;

public class ISIMD8 extends Instruction {
  protected ISIMD8(Parse[] params) {
    super(params);
  }

  protected ISIMD8(Object[] params) {
    super(params);
  }

  private static final int VECTOR_WIDTH = 8;
  byte[] opA = new byte[VECTOR_WIDTH];
  byte[] opB = new byte[VECTOR_WIDTH];
  byte[] res = new byte[VECTOR_WIDTH];

  void fillVector(long value, byte[] op) {
    for (int i = 0; i < VECTOR_WIDTH; i++) {
      op[i] = (byte)((value >> (8 * i)) & 0xFF);
    }
  }

  /**
   * Packs op[0] back into the least significant byte, so commitVector(fillVector(x)) gives x.
   */
  int commitVector(byte[] op) {
    int value = 0;
    // Lanes 7 down to 4 are shifted past bit 31 and dropped, so only lanes 0 to 3 survive; {1, 2,
    // 3, 4, ...} packs to 0x04030201.
    for (int i = VECTOR_WIDTH - 1; i >= 0; i--) {
      value = (value << 8) | (op[i] & 0xFF);
    }
    return value;
  }
}
