/*
 * Configures a four-pipeline VLIW model whose constructor runs init, so pipelines and core exist
 * once construction returns. Branch, integer and loop instructions go to the first pipeline;
 * loads, stores and integer work to a six-stage second one with an ADDR stage before MEM; plain
 * integer work to the third; integer multiply to a fourth with two execute stages.
 */
package zenlalia.instructions.isa.configurations;

import zenlalia.LabelSet;
import zenlalia.asm.Parse;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.Pipeline;
import zenlalia.core.Pipelines;
import zenlalia.core.ProcessorCore;
import zenlalia.core.memory.DataMemory;
import zenlalia.instructions.isa.InstructionDLXSet;
import zenlalia.instructions.isa.InstructionLoop;
import zenlalia.instructions.isa.InstructionSet;
import zenlalia.instructions.isa.InstructionSetBranch;
import zenlalia.instructions.isa.InstructionSetFloat;
import zenlalia.instructions.isa.InstructionSetFloatMult;
import zenlalia.instructions.isa.InstructionSetInteger;
import zenlalia.instructions.isa.InstructionSetIntegerMult;
import zenlalia.instructions.isa.InstructionSetLoad;
import zenlalia.instructions.isa.InstructionSetStore;

public class VliwDSP2Way extends ProcessorModel implements Parse {
  public VliwDSP2Way() throws Exception {
    super();
    baseInit();
    // init needs allInstruction from baseInit, so these two calls must stay in this order.
    init();
  }
  
  private void baseInit() {
    regSetR = AllRegisterSets.getSingleton().getRegisterSet("R");
    regSetF = AllRegisterSets.getSingleton().getRegisterSet("F");
    regSetV = AllRegisterSets.getSingleton().getRegisterSet("V");
    labelDataSet = new LabelSet();
    labelTextSet = new LabelSet();
    
    allInstruction = new InstructionDLXSet(regSetR, regSetF, regSetV, 
        labelDataSet, labelTextSet, this);

  }
  
  /**
   * Exceptions from building a subset or pipeline propagate unwrapped, leaving core as it was.
   */
  public void init() throws Exception {
      InstructionSet ISetB = new InstructionSetBranch(this);
      InstructionSet ISetLoop = new InstructionLoop(this);
      InstructionSet ISetI = new InstructionSetInteger(this);
      InstructionSet ISetIM = new InstructionSetIntegerMult(this);
      InstructionSet ISetL = new InstructionSetLoad(this);
      InstructionSet ISetS = new InstructionSetStore(this);
      new InstructionSetFloatMult(this);
      new InstructionSetFloat(this);
      
      Pipeline p1, p2, p3, p4;

      InstructionSet insSet1 = new InstructionSet("1", this);
      insSet1.addInstructionSet(ISetB);
      insSet1.addInstructionSet(ISetI);
      // Only this pipeline accepts the loop instructions.
      insSet1.addInstructionSet(ISetLoop);
      p1 = new Pipeline(insSet1, 
          new String[] { "IF", "ID", "EX", "WB", });
      
      InstructionSet insSet2 = new InstructionSet("2", this);
      insSet2.addInstructionSet(ISetL);
      insSet2.addInstructionSet(ISetS);
      insSet2.addInstructionSet(ISetI);
      p2 = new Pipeline(insSet2, 
          new String[] { "IF", "ID", "EX", "ADDR", "MEM", "WB", });
      
      InstructionSet insSet3 = new InstructionSet("3", this);
      insSet3.addInstructionSet(ISetI);

      p3 = new Pipeline(insSet3, new String[] { "IF", "ID", "EX", "WB", });

      InstructionSet insSet4 = new InstructionSet("4", this);
      insSet4.addInstructionSet(ISetIM);
      // Two execute stages, five stages in all.
      p4 = new Pipeline(insSet4, 
          new String[] { "IF", "ID", "EX1", "EX2", "WB", });

      pipelines = new Pipelines(new Pipeline[] { p1, p2, p3, p4 });
    // Data memory size is 1024 * 64 = 65536; the core gets null as its second argument.
    core = new ProcessorCore(pipelines, null, new DataMemory(this, 1024 * 64));
  }
}
