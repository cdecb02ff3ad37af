/*
 * Configures a four-pipeline VLIW model with SIMD instructions and no float subsets. The
 * constructor runs baseInit and then init, so the model is complete once built. Every pipeline
 * accepts integer instructions: the first adds branches, the second integer multiply and SIMD, the
 * third loads, and the fourth stores.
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
import zenlalia.instructions.isa.InstructionSIMD;
import zenlalia.instructions.isa.InstructionSet;
import zenlalia.instructions.isa.InstructionSetBranch;
import zenlalia.instructions.isa.InstructionSetInteger;
import zenlalia.instructions.isa.InstructionSetIntegerMult;
import zenlalia.instructions.isa.InstructionSetLoad;
import zenlalia.instructions.isa.InstructionSetStore;

public class VliwDlx extends ProcessorModel implements Parse {
  public VliwDlx() throws Exception {
    super();
    baseInit();
    // init needs allInstruction from baseInit, so this order is required.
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
  
  public void init() throws Exception {
      InstructionSet ISetB = new InstructionSetBranch(this);
      InstructionSet ISetI = new InstructionSetInteger(this);
      InstructionSet ISetIM = new InstructionSetIntegerMult(this);
      InstructionSet ISetL = new InstructionSetLoad(this);
      InstructionSet ISetS = new InstructionSetStore(this);
      InstructionSet ISetSIMD = new InstructionSIMD(this);
      
      Pipeline p1, p2, p3, p4;

      InstructionSet insSet1 = new InstructionSet("1", this);
      insSet1.addInstructionSet(ISetB);
      insSet1.addInstructionSet(ISetI);
      p1 = new Pipeline(insSet1, 
          new String[] { "IF", "ID", "EX", "WB", });
      
      // Variable names differ from set names: insSet3 is named "2", insSet4 is "3" and insSet2 is
      // "4".
      InstructionSet insSet3 = new InstructionSet("2", this);
      insSet3.addInstructionSet(ISetL);
      insSet3.addInstructionSet(ISetI);

      // Loads and stores are split over separate pipelines, each with a MEM stage.
      p3 = new Pipeline(insSet3, new String[] { "IF", "ID", "EX", "MEM", "WB", });

      InstructionSet insSet4 = new InstructionSet("3", this);
      insSet4.addInstructionSet(ISetS);
      insSet4.addInstructionSet(ISetI);

      p4 = new Pipeline(insSet4, new String[] { "IF", "ID", "EX", "MEM", "WB", });
      
      InstructionSet insSet2 = new InstructionSet("4", this);
      insSet2.addInstructionSet(ISetI);
      insSet2.addInstructionSet(ISetIM);
      // SIMD instructions fit only this pipeline, with two execute stages.
      insSet2.addInstructionSet(ISetSIMD);
      p2 = new Pipeline(insSet2,
          new String[] { "IF", "ID", "EX1", "EX2", "WB", });
      // The array order is p1, p2, p3, p4, so the set named "4" sits second.
      pipelines = new Pipelines(new Pipeline[] { p1, p2, p3, p4 });
      // Data memory size is 1024 * 64 = 65536, and the core gets null as its second argument.
      core = new ProcessorCore(pipelines, null, new DataMemory(this, 1024 * 64));
  }
}
