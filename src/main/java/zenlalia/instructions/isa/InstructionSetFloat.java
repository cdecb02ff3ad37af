/*
 * Collects the float add and subtract, int/float conversions and the six float comparisons, plus
 * nop and trap, into a subset named "DLX Float" that processor models attach to pipelines.
 */
package zenlalia.instructions.isa;

import zenlalia.instructions.isa.configurations.ProcessorModel;

public class InstructionSetFloat extends InstructionSet {

  public InstructionSetFloat(ProcessorModel proc) throws Exception {
    super("DLX Float", proc);
    
    Init();
  }
  
  private void Init() throws Exception {
    addInstructions(procModel.getInstructions("addf", "subf", "nop", "trap"));
    addInstructions(procModel.getInstructions("cvtf2i", "cvti2f"));
    addInstructions(procModel.getInstructions("eqf", "nef", "ltf", "gtf", "lef", "gef"));
  }
}
