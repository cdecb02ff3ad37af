/*
 * Builds the complete instruction set named "DLX" by registering one template instance per
 * instruction through InstructionSet.addInstruction, which attaches the processor model and keys
 * each template by its name. Every template here shares three operand descriptors built once in
 * Init: a 16-bit immediate that can resolve data labels, a code address resolved against text
 * labels, and a data address that also uses the integer register set. When a program is parsed,
 * the mnemonic is looked up in the name map, and the matching template parses its operands into a
 * new instance.
 */
package zenlalia.instructions.isa;

import zenlalia.LabelSet;
import zenlalia.asm.ParseCodeAddress;
import zenlalia.asm.ParseDataAddress;
import zenlalia.asm.ParseImmediateValue;
import zenlalia.core.registers.RegisterSet;
import zenlalia.instructions.IBFPF;
import zenlalia.instructions.IBFPT;
import zenlalia.instructions.IEqF;
import zenlalia.instructions.IGEF;
import zenlalia.instructions.IGTF;
import zenlalia.instructions.ILTF;
import zenlalia.instructions.INEF;
import zenlalia.instructions.ISLL;
import zenlalia.instructions.ISLLI;
import zenlalia.instructions.ISLT;
import zenlalia.instructions.ISLTI;
import zenlalia.instructions.ISLTU;
import zenlalia.instructions.ISLTUI;
import zenlalia.instructions.ISNE;
import zenlalia.instructions.ISNEI;
import zenlalia.instructions.ISNEU;
import zenlalia.instructions.ISNEUI;
import zenlalia.instructions.ISRA;
import zenlalia.instructions.ISRAI;
import zenlalia.instructions.ISRL;
import zenlalia.instructions.ISRLI;
import zenlalia.instructions.arithlogic.IAdd;
import zenlalia.instructions.arithlogic.IAddF;
import zenlalia.instructions.arithlogic.IAddI;
import zenlalia.instructions.arithlogic.IAddU;
import zenlalia.instructions.arithlogic.IAddUI;
import zenlalia.instructions.arithlogic.IAnd;
import zenlalia.instructions.arithlogic.IAndI;
import zenlalia.instructions.arithlogic.IMult;
import zenlalia.instructions.arithlogic.IMultF;
import zenlalia.instructions.arithlogic.IMultU;
import zenlalia.instructions.arithlogic.IOr;
import zenlalia.instructions.arithlogic.IOrI;
import zenlalia.instructions.arithlogic.ISub;
import zenlalia.instructions.arithlogic.ISubF;
import zenlalia.instructions.arithlogic.ISubI;
import zenlalia.instructions.arithlogic.ISubU;
import zenlalia.instructions.arithlogic.ISubUI;
import zenlalia.instructions.arithlogic.IXor;
import zenlalia.instructions.arithlogic.IXorI;
import zenlalia.instructions.control.IBeq;
import zenlalia.instructions.control.IBeqz;
import zenlalia.instructions.control.IBne;
import zenlalia.instructions.control.IBnez;
import zenlalia.instructions.control.IJ;
import zenlalia.instructions.control.IJAL;
import zenlalia.instructions.control.IJALR;
import zenlalia.instructions.control.IJR;
import zenlalia.instructions.control.ISEq;
import zenlalia.instructions.control.ISEqI;
import zenlalia.instructions.control.ISEqU;
import zenlalia.instructions.control.ISEqUI;
import zenlalia.instructions.control.ISGE;
import zenlalia.instructions.control.ISGEI;
import zenlalia.instructions.control.ISGEU;
import zenlalia.instructions.control.ISGEUI;
import zenlalia.instructions.control.ISGT;
import zenlalia.instructions.control.ISGTI;
import zenlalia.instructions.control.ISGTU;
import zenlalia.instructions.control.ISGTUI;
import zenlalia.instructions.control.ITrap;
import zenlalia.instructions.isa.configurations.ProcessorModel;
import zenlalia.instructions.loop.IBLoop;
import zenlalia.instructions.memory.ILDB;
import zenlalia.instructions.memory.ILDBU;
import zenlalia.instructions.memory.ILDF;
import zenlalia.instructions.memory.ILDFPI;
import zenlalia.instructions.memory.ILDH;
import zenlalia.instructions.memory.ILDHU;
import zenlalia.instructions.memory.ILDW;
import zenlalia.instructions.memory.ILEF;
import zenlalia.instructions.memory.ILHI;
import zenlalia.instructions.memory.ISTB;
import zenlalia.instructions.memory.ISTF;
import zenlalia.instructions.memory.ISTFPI;
import zenlalia.instructions.memory.ISTH;
import zenlalia.instructions.memory.ISTW;
import zenlalia.instructions.misc.ICvtF2I;
import zenlalia.instructions.misc.ICvtI2F;
import zenlalia.instructions.misc.IMovF;
import zenlalia.instructions.misc.IMovFP2I;
import zenlalia.instructions.misc.IMovI2FP;
import zenlalia.instructions.misc.INop;
import zenlalia.instructions.misc.ISLE;
import zenlalia.instructions.misc.ISLEI;
import zenlalia.instructions.misc.ISLEU;
import zenlalia.instructions.misc.ISLEUI;
import zenlalia.instructions.simd.IPAddU8;
import zenlalia.instructions.simd.IShuffle8;

/**
 * 
 *         Kompletni mnozina instrukci procesoru.
 */
public class InstructionDLXSet extends InstructionSet
{

	/**
	 * Konstruktor - vytvori mnozinu vsech moznych instrukci.
	 */
	public InstructionDLXSet(RegisterSet r, RegisterSet r_fpu, RegisterSet r_simd,
			LabelSet labels_data_set, LabelSet labels_text_set, ProcessorModel proc)
	{
		// The superclass must run first, because it creates the name map and list and stores the
		// processor model that addInstruction hands to each template.
		super("DLX", proc);
		Init(r, r_fpu, r_simd, labels_data_set, labels_text_set);
	}

	/**
	 * Registration order is the order getInstructionNames reports. A template whose name is
	 * already present is skipped, and its false result is ignored here, so the first instance
	 * under a name is the one used for parsing.
	 */
	private void Init(RegisterSet r0, RegisterSet r_fpu, RegisterSet r_simd,
			LabelSet labels_data_set, LabelSet labels_text_set)
	{
		// Immediate descriptor built with width 16 and the data labels, so an immediate operand
		// may name a data label; it serves every register-register-immediate form below.
		ParseImmediateValue n16 = new ParseImmediateValue(16, labels_data_set);
		// Branch and jump targets resolve against the text labels through this single descriptor.
		ParseCodeAddress pCA = new ParseCodeAddress(labels_text_set);
		// Data addresses need both the integer register set and the data labels; every load and
		// store below shares this descriptor.
		ParseDataAddress pDA = new ParseDataAddress(r0, labels_data_set);

		addInstruction(new INop());

		// Integer arithmetic: the register forms take three integer registers, and the immediate
		// forms replace the last one with n16.
		addInstruction(new IAdd(r0, r0, r0));
		addInstruction(new IAddU(r0, r0, r0));
		addInstruction(new IAddI(r0, r0, n16));
		addInstruction(new IAddUI(r0, r0, n16));
		addInstruction(new ISub(r0, r0, r0));
		addInstruction(new ISubU(r0, r0, r0));
		addInstruction(new ISubI(r0, r0, n16));
		addInstruction(new ISubUI(r0, r0, n16));

		addInstruction(new IAnd(r0, r0, r0));
		addInstruction(new IAndI(r0, r0, n16));

		// Loads list the destination register first and the data address second; the float load
		// draws its register from the floating-point set.
		addInstruction(new ILDB(r0, pDA));
		addInstruction(new ILDBU(r0, pDA));
		addInstruction(new ILDH(r0, pDA));
		addInstruction(new ILDHU(r0, pDA));
		addInstruction(new ILDW(r0, pDA));
		addInstruction(new ILDF(r_fpu, pDA));

		// Stores list the data address first and the register second, the reverse of the loads.
		addInstruction(new ISTB(pDA, r0));
		addInstruction(new ISTH(pDA, r0));
		addInstruction(new ISTW(pDA, r0));
		addInstruction(new ISTF(pDA, r_fpu));

		// Two-operand moves within the floating-point set and across between it and the integer
		// set in both directions.
		addInstruction(new IMovF(r_fpu, r_fpu));
		addInstruction(new IMovI2FP(r_fpu, r0));
		addInstruction(new IMovFP2I(r0, r_fpu));

		addInstruction(new ILHI(r0, n16));

		// Branches and jumps with a target use pCA; the register jump forms take a single integer
		// register.
		addInstruction(new IBeqz(r0, pCA));
		addInstruction(new IBeq(r0, r0, pCA));
		addInstruction(new IBnez(r0, pCA));
		addInstruction(new IBne(r0, r0, pCA));
		addInstruction(new IJ(pCA));
		addInstruction(new IBFPT(pCA));
		addInstruction(new IBFPF(pCA));
		addInstruction(new IJR(r0));
		addInstruction(new IJAL(pCA));
		addInstruction(new IJALR(r0));

		addInstruction(new IMult(r0, r0, r0));
		addInstruction(new IMultU(r0, r0, r0));

		// Floating-point arithmetic takes three floating-point registers; the conversions and
		// comparisons after it take two.
		addInstruction(new IAddF(r_fpu, r_fpu, r_fpu));
		addInstruction(new ISubF(r_fpu, r_fpu, r_fpu));
		addInstruction(new IMultF(r_fpu, r_fpu, r_fpu));

		addInstruction(new ICvtF2I(r_fpu, r_fpu));
		addInstruction(new ICvtI2F(r_fpu, r_fpu));
		addInstruction(new IEqF(r_fpu, r_fpu));
		addInstruction(new INEF(r_fpu, r_fpu));
		addInstruction(new ILTF(r_fpu, r_fpu));
		addInstruction(new IGTF(r_fpu, r_fpu));
		addInstruction(new ILEF(r_fpu, r_fpu));
		addInstruction(new IGEF(r_fpu, r_fpu));

		addInstruction(new IOr(r0, r0, r0));
		addInstruction(new IOrI(r0, r0, n16));
		addInstruction(new IXor(r0, r0, r0));
		addInstruction(new IXorI(r0, r0, n16));

		// Shifts follow the same register and immediate pairing as the arithmetic group.
		addInstruction(new ISLL(r0, r0, r0));
		addInstruction(new ISLLI(r0, r0, n16));
		addInstruction(new ISRL(r0, r0, r0));
		addInstruction(new ISRLI(r0, r0, n16));
		addInstruction(new ISRA(r0, r0, r0));
		addInstruction(new ISRAI(r0, r0, n16));

		// Set-on-compare group: each register form has a matching immediate form with n16 as the
		// last operand. The unsigned group below follows the same pattern; ISGTU and ISGTUI, for
		// example, compare as unsigned 32-bit values and write 1 or 0.
		addInstruction(new ISEq(r0, r0, r0));
		addInstruction(new ISNE(r0, r0, r0));
		addInstruction(new ISLT(r0, r0, r0));
		addInstruction(new ISGT(r0, r0, r0));
		addInstruction(new ISLE(r0, r0, r0));
		addInstruction(new ISGE(r0, r0, r0));
		addInstruction(new ISEqI(r0, r0, n16));
		addInstruction(new ISNEI(r0, r0, n16));
		addInstruction(new ISLTI(r0, r0, n16));
		addInstruction(new ISGTI(r0, r0, n16));
		addInstruction(new ISLEI(r0, r0, n16));
		addInstruction(new ISGEI(r0, r0, n16));

		addInstruction(new ISEqU(r0, r0, r0));
		addInstruction(new ISNEU(r0, r0, r0));
		addInstruction(new ISLTU(r0, r0, r0));
		addInstruction(new ISGTU(r0, r0, r0));
		addInstruction(new ISLEU(r0, r0, r0));
		addInstruction(new ISGEU(r0, r0, r0));
		addInstruction(new ISEqUI(r0, r0, n16));
		addInstruction(new ISNEUI(r0, r0, n16));
		addInstruction(new ISLTUI(r0, r0, n16));
		addInstruction(new ISGTUI(r0, r0, n16));
		addInstruction(new ISLEUI(r0, r0, n16));
		addInstruction(new ISGEUI(r0, r0, n16));

		// Takes no operands. When executed, it reads a call number from integer register 2: 4
		// shows the zero-terminated string at the address in register 4, and 0 shows a termination
		// message.
		addInstruction(new ITrap());
		
		addInstruction(new IPAddU8(r0, r0, r0));
		// The only template here with four operands: three integer registers followed by an
		// immediate.
		addInstruction(new IShuffle8(r0, r0, r0, n16));

		// Takes an integer register and a code address; the two after it pair the floating-point
		// set with a data address in load-then-store order, as above.
		addInstruction(new IBLoop(r0, pCA));
		addInstruction(new ILDFPI(r_fpu, pDA));
		addInstruction(new ISTFPI(pDA, r_fpu));

	}

}
