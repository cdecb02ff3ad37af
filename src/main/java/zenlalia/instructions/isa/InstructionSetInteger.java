/*
 * Gathers the "DLX Integer" subset, looked up by name through procModel: add and subtract in
 * signed, unsigned and immediate forms, logic ops, shifts, lhi, register-file moves, and
 * set-on-compare in plain, immediate, unsigned and unsigned-immediate forms.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionSetInteger extends InstructionSet {

  public InstructionSetInteger(ProcessorModel proc) throws Exception {
    super("DLX Integer", proc);
    
    Init();
  }
  
  private void Init() throws Exception {
    addInstructions(procModel.getInstructions("nop", "trap"));
    addInstructions(procModel.getInstructions("add","addu", "addi", "addui", "sub", "subu", "subi", "subui"));
    addInstructions(procModel.getInstructions("and", "andi", "or", "ori", "xor", "xori"));
    // movi2fp is also added to the load subset and movfp2i to the store subset, so pipelines
    // holding those subsets accept these moves too.
    addInstructions(procModel.getInstructions("movf", "movi2fp", "movfp2i", "lhi"));
    addInstructions(procModel.getInstructions("sll", "slli", "srl", "srli", "sra", "srai"));
    addInstructions(procModel.getInstructions("seq", "sne", "slt", "sgt", "sle", "sge"));
    addInstructions(procModel.getInstructions("seqi", "snei", "slti", "sgti", "slei", "sgei"));      
    addInstructions(procModel.getInstructions("sequ", "sneu", "sltu", "sgtu", "sleu", "sgeu"));
    addInstructions(procModel.getInstructions("sequi", "sneui", "sltui", "sgtui", "sleui", "sgeui"));
  }
}
