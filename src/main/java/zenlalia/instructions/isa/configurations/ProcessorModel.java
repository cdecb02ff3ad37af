/*
 * Base for processor models. A subclass fills the register sets, label sets and full instruction
 * table, then builds the pipelines and core in init. Instruction subsets call getInstructions to
 * pick entries from that table by name. parse turns the assembly after .text into
 * macro-instructions through the pipelines and hands the program to the core, so init must have
 * run first. Without a core, executeStep returns false and reset does nothing, while
 * getProcessorCore throws.
 */
package zenlalia.instructions.isa.configurations;

import java.util.ArrayList;

import zenlalia.Instruction;
import zenlalia.Label;
import zenlalia.LabelSet;
import zenlalia.MacroInstruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.core.Pipelines;
import zenlalia.core.ProcessorCore;
import zenlalia.core.memory.ProgramMemory;
import zenlalia.core.registers.RegisterSet;
import zenlalia.gui.Localisation;
import zenlalia.instructions.isa.InstructionSet;

public abstract class ProcessorModel {
	protected RegisterSet regSetR, regSetF, regSetV;
	protected LabelSet labelDataSet, labelTextSet;
	protected ProcessorCore core;
	protected InstructionSet allInstruction;
	protected Pipelines pipelines;
	
	public Pipelines getPipelines() {
		return pipelines;
	}
	
	public abstract void init() throws Exception;

	/**
	 * Delegates to the table a subclass builds; until allInstruction is set this call throws a
	 * NullPointerException.
	 */
	public Instruction[] getInstructions(String... names) {
		return allInstruction.getInstructions(names);
	}
	
	protected static ProcessorModel singleton;

	public LabelSet getLabelDataSet() {
		return labelDataSet;
	}
	
	public LabelSet getLabelTextSet() {
		return labelTextSet;
	}
	
	public ProcessorCore getProcessorCore() {
		if (core != null) {
			return core;
		}
		throw new RuntimeException("Null core");
	}
	
	/**
	 * Without a core this reports false instead of failing.
	 */
	public boolean executeStep() throws MemoryException {
		if (core != null) {
			return core.executeStep();
		}
		return false;
	}
	
	public void reset() {
		if (core != null) {
			core.reset();
		}
	}
  
  /**
   * Processor models cannot be copied.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    throw new CloneNotSupportedException();
  }

  public ProgramMemory parse(Parser parser) throws ParserException, MemoryException {
    // Only text labels are reset before each parse; the data label set is left untouched here.
    labelTextSet.reset();
    ArrayList<MacroInstruction> code = new ArrayList<MacroInstruction>();
    // Also the index the next instruction will take, so a label gets the position of the statement
    // after it: ":loop" before the first instruction gets 0.
    int counterMacroIns = 0; // number of processed statements
    parser.skipTrimComment();
    parser.skipString(".text");
    parser.skipTrimComment();
    do {
      char sep = parser.getChar();
      switch (sep) {
      case ':':
        parser.readChar();
        int pos = parser.getPosition();
        String name = parser.readIdentificator();
        Label label = labelTextSet.addLabel(name, counterMacroIns);
        // A null from addLabel is reported as a redefinition at the position of the name.
        if (label == null) {
          throw new ParserException(parser, pos, Localisation
              .getString("labelRedefinition") + " [" + name + "]");
        }
        break;
      default:
        MacroInstruction mi = pipelines.parse(parser);
        mi.setCodeOrder(counterMacroIns);
        code.add(mi);
        counterMacroIns++;
      }
      parser.skipTrimComment();
    } while(!parser.isEnd());
    
    // Runs only after every statement is read, so a label counts wherever in the text it is
    // defined.
    everyHasValueException(labelDataSet, parser);
    everyHasValueException(labelTextSet, parser);
    
    MacroInstruction[] mts = new MacroInstruction[code.size()];
    code.toArray(mts);
    ProgramMemory kod = new ProgramMemory(mts);
    
    // core is non-null only after init has run.
    core.setCode(kod);
    return kod;
  }
  
  /**
   * If the source has no .text the check is skipped; otherwise the error points at the first
   * occurrence of the name at or after .text.
   */
  private void everyHasValueException(LabelSet ls, Parser parser) throws ParserException {
    int beginText = parser.getText().indexOf(".text");
    if (beginText == -1) return;
    
    Label l = ls.everyHasValue();
    if (l != null) {
      throw new ParserException(
          parser,
          parser.getText().indexOf(l.getName(), beginText),
          Localisation.getString("thereIsNoLabel") + " [" + l.getName() + "]");
    }

  }
}
