package zenlalia.instructions.isa;

import java.util.ArrayList;
import java.util.HashMap;

import zenlalia.Instruction;
import zenlalia.MemoryException;
import zenlalia.asm.Parse;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.gui.Localisation;
import zenlalia.instructions.isa.configurations.ProcessorModel;

/**
 * 
 *         Pojmenovana mnozina instrukci, ktera umi parsovat instrukce podle jejich nazvu.
 */
public class InstructionSet implements Parse
{

	/** Jmeno mnoziny instrukci */
	private String name;

	/**
	 * This field is protected so subset constructors can ask it for instructions in Init, after
	 * the super constructor has set it.
	 */
	protected ProcessorModel procModel;

	/**
	 * Mapa vsech instrukci, kde klic je jeji nazev
	 */
	private HashMap<String, Instruction> instrNameMap;

	/**
	 * Seznam vsech instrukci
	 */
	private ArrayList<Instruction> instrList;

	public InstructionSet(String jmeno, ProcessorModel proc)
	{
		name = jmeno;
		procModel = proc;
		instrNameMap = new HashMap<>();
		instrList = new ArrayList<>();
	}

	/**
	 * Prida instrukci do mnoziny
	 */
	public boolean addInstruction(Instruction ins)
	{
		// A duplicate name returns false and leaves the first instruction in place. The processor
		// is set only on instructions that are accepted.
		if (containsInstruction(ins.getName()))
			return false;

		ins.setProcessor(procModel);
		instrNameMap.put(ins.getName(), ins);
		instrList.add(ins);
		return true;
	}

	/**
	 * Prida instrukce z jine mnoziny.
	 */
	public void addInstructionSet(InstructionSet iSet)
	{
		// This goes through addInstruction, so names already present are skipped silently while
		// the order of the other set is kept.
		for (Instruction i : iSet.instrList)
			addInstruction(i);
	}

	/**
	 * Vrati vsechny jmena instrukci v mnozine
	 */
	public String[] getInstructionNames()
	{
		String[] names = new String[instrList.size()];
		for (int i = 0; i < instrList.size(); i++)
			names[i] = instrList.get(i).getName();
		return names;
	}

	/**
	 * Vraci instrukci podle jejiho nazvu
	 */
	public Instruction getInstruction(String nazev)
	{
		return instrNameMap.get(nazev);
	}

	/**
	 * Vrati pole instrukci podle jejich nazvu.
	 */
	public Instruction[] getInstructions(String... names)
	{
		// The call throws on the first unknown name. Result order matches the order of the names
		// given.
		Instruction[] instructions = new Instruction[names.length];
		for (int i = 0; i < names.length; i++)
		{
			if (!containsInstruction(names[i]))
				throw new RuntimeException(name + " neobsahuje instrukci [" + names[i]
						+ "]");

			instructions[i] = getInstruction(names[i]);
		}
		return instructions;
	}

	/**
	 * Prida do instrukcni sady instrukci ve <code>instructions</code> 
	 */
	public void addInstructions(Instruction... instructions)
	{
		for (Instruction instruction : instructions) addInstruction(instruction);
	}

	/**
	 * Obsahuje mnozina danou instrukci?
	 */
	public boolean containsInstruction(String nazev)
	{
		return instrNameMap.containsKey(nazev);
	}

	/**
	 * Obsahuje mnozina danou instrukci?
	 */
	public boolean containsInstruction(Instruction reg)
	{
		return instrNameMap.containsValue(reg);
	}

	@Override
	public Instruction parse(Parser parser) throws ParserException, MemoryException
	{
		// The start position is taken after skipping, so the stored interval begins at the
		// mnemonic.
		parser.skipTrimComment();
		int begin = parser.getPosition();
		String nameIns = parser.readIdentificator();

		Instruction ins = instrNameMap.get(nameIns);
		// The error is reported at the position after the identifier that was read.
		if (ins == null)
			throw new ParserException(parser, parser.getPosition(),
					Localisation.getString("parserInstructionExpectedOrIllegalInstruction"));

		// The map entry parses its operands and returns a new instruction, and that new
		// instruction receives the source interval.
		Instruction i = (Instruction) ins.parse(parser);
		int end = parser.getPosition();
		i.setParseInterval(begin, end);
		return i;
	}
}
