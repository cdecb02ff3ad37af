package zenlalia.instructions.simd;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.registers.RegisterSet;

/**
 * Base for 16-bit lane instructions. The opA, opB and res arrays are reused by every execution of
 * an instance, so one instance must not run two executions at once.
 */
public class ISIMD16 extends Instruction {
  protected ISIMD16(Object[] params) {
    super(params);
  }

  private static final int VECTOR_WIDTH = 4;
  short[] opA = new short[VECTOR_WIDTH];
  short[] opB = new short[VECTOR_WIDTH];
  short[] res = new short[VECTOR_WIDTH];

  public ISIMD16(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
    super(new Parse[] { r1, r2, r3 });
  }

  /**
   * op[i] receives the 16-bit lane i counted from the least significant end.
   */
  void fillVector(long value, short[] op) {
    for (int i = 0; i < VECTOR_WIDTH; i++) {
      op[i] = (short)((value >> (16 * i)) & 0xFFFF);
    }
  }

  /**
   * Packs op[0] back into the least significant 16 bits; lanes 2 and 3 do not fit the int.
   */
  int commitVector(short[] op) {
    int value = 0;
    for (int i = VECTOR_WIDTH - 1; i >= 0; i--) {
      value = (value << 16) | (op[i] & 0xFFFF);
    }
    return value;
  }

  @Override
  public ISIMD16 parse(Parser parser) throws ParserException, MemoryException {
    return new ISIMD16((Object[]) super.parse(parser));
  }
}
