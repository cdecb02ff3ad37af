/*
 * Configures a VLIW model with six pipelines: two integer units, the first also taking branches;
 * two units for loads and stores; a three-step float unit; and a four-step unit shared by integer
 * multiply, float and float multiply. The constructor only fetches the R, F and V register sets,
 * makes the label sets and builds the full instruction table. The caller must call init before
 * parse, executeStep or getProcessorCore does useful work.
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
import zenlalia.instructions.isa.InstructionSet;
import zenlalia.instructions.isa.InstructionSetBranch;
import zenlalia.instructions.isa.InstructionSetFloat;
import zenlalia.instructions.isa.InstructionSetFloatMult;
import zenlalia.instructions.isa.InstructionSetInteger;
import zenlalia.instructions.isa.InstructionSetIntegerMult;
import zenlalia.instructions.isa.InstructionSetLoad;
import zenlalia.instructions.isa.InstructionSetStore;

public class VliwSIMD extends ProcessorModel implements Parse {
  public VliwSIMD() {
    super();
    baseInit();
  }
  
  private void baseInit() {
    // The register sets are fetched by name from AllRegisterSets.getSingleton() rather than
    // created here.
    regSetR = AllRegisterSets.getSingleton().getRegisterSet("R");
    regSetF = AllRegisterSets.getSingleton().getRegisterSet("F");
    regSetV = AllRegisterSets.getSingleton().getRegisterSet("V");
    labelDataSet = new LabelSet();
    labelTextSet = new LabelSet();
    
    // The subset constructors in init look up their instructions in this table by name, so it must
    // exist before init runs.
    allInstruction = new InstructionDLXSet(regSetR, regSetF, regSetV, 
        labelDataSet, labelTextSet, this);

  }

  /**
   * A build failure is thrown on as an IllegalStateException, before any core is created.
   */
  public void init() {
    try {
      // Subsets are built first because each pipeline set below is composed from them with
      // addInstructionSet.
      InstructionSet ISetB = new InstructionSetBranch(this);
      InstructionSet ISetI = new InstructionSetInteger(this);
      InstructionSet ISetIM = new InstructionSetIntegerMult(this);
      InstructionSet ISetL = new InstructionSetLoad(this);
      InstructionSet ISetS = new InstructionSetStore(this);
      InstructionSet ISetF = new InstructionSetFloat(this);
      InstructionSet ISetFM = new InstructionSetFloatMult(this);
      
      Pipeline p1, p2, p3, p4, p5, p6;

      InstructionSet insSet1 = new InstructionSet("1", this);
      insSet1.addInstructionSet(ISetB);
      insSet1.addInstructionSet(ISetI);
      // Four stages with no memory stage, for branch and integer work.
      p1 = new Pipeline(insSet1, 
          new String[] { "IF", "ID", "EX", "WB", });
      
      InstructionSet insSet2 = new InstructionSet("2", this);
      insSet2.addInstructionSet(ISetI);
      p2 = new Pipeline(insSet2, 
          new String[] { "IF", "ID", "EX", "WB", });
      
      InstructionSet insSet3 = new InstructionSet("3", this);
      insSet3.addInstructionSet(ISetL);
      insSet3.addInstructionSet(ISetS);
      // Pipelines 3 and 4 are built alike, each taking loads and stores and having a MEM stage.
      p3 = new Pipeline(insSet3, 
          new String[] { "IF", "ID", "EX", "MEM", "WB", });

      InstructionSet insSet4 = new InstructionSet("4", this);
      insSet4.addInstructionSet(ISetL);
      insSet4.addInstructionSet(ISetS);
      p4 = new Pipeline(insSet4, 
          new String[] { "IF", "ID", "EX", "MEM", "WB", });

      InstructionSet insSet5 = new InstructionSet("5", this);
      insSet5.addInstructionSet(ISetF);
      // Three execute stages, six stages in total.
      p5 = new Pipeline(insSet5, 
          new String[] { "IF", "ID", "EX1", "EX2", "EX3", "WB", });

      InstructionSet insSet6 = new InstructionSet("6", this);
      insSet6.addInstructionSet(ISetIM);
      insSet6.addInstructionSet(ISetF);
      insSet6.addInstructionSet(ISetFM);
      // Four execute stages, seven in all; float instructions also fit pipeline 5.
      p6 = new Pipeline(insSet6, 
          new String[] { "IF", "ID", "EX1", "EX2", "EX3", "EX4", "WB", });
      pipelines = new Pipelines(new Pipeline[] { p1, p2, p3, p4, p5, p6});
    } catch (Exception ex) {
      throw new IllegalStateException(ex);
    }
    // Data memory size is 1024 * 64 = 65536, and the core gets null as its second argument.
    core = new ProcessorCore(pipelines, null, new DataMemory(this, 1024 * 64));
  }

}
