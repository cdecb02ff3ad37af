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
  byte[] opA = new byte[VECTOR_WIDTH];
  byte[] opB = new byte[VECTOR_WIDTH];
  byte[] res = new byte[VECTOR_WIDTH];

  public ISIMD16(RegisterSet r1, RegisterSet r2, RegisterSet r3) {
    super(new Parse[] { r1, r2, r3 });
  }

  void fillVector(int value, byte[] op) {
    for (int i = 0; i < VECTOR_WIDTH; i++) {
      op[i] = (byte)((value >> (16 * i)) & 0xFFFF);
    }
  }

  int commitVector(byte[] op) {
    int value = 0;
    for (int i = 0; i < VECTOR_WIDTH; i++) {
      value = (value << 16) + op[i];
    }
    return value;
  }

  @Override
  public ISIMD16 parse(Parser parser) throws ParserException, MemoryException {
    return new ISIMD16((Object[]) super.parse(parser));
  }
}
