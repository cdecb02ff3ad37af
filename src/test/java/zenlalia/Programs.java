package zenlalia;

import static org.junit.Assert.assertTrue;

import zenlalia.asm.Parser;
import zenlalia.core.AllRegisterSets;
import zenlalia.core.registers.Register;
import zenlalia.instructions.isa.configurations.ProcessorModel;

/**
 * Runs a source text on a processor model the way the GUI's Compile and Run do.
 */
public class Programs {

    public static void compile(ProcessorModel model, String source) throws Exception {
        Parser parser = new Parser(source);
        model.getProcessorCore().getData().parse(parser);
        model.parse(parser);
    }

    /** Resets all registers, compiles, then steps until executeStep returns false. */
    public static void run(ProcessorModel model, String source) throws Exception {
        AllRegisterSets.getSingleton().resetAllRegisters();
        compile(model, source);
        int steps = 0;
        while (model.executeStep()) {
            assertTrue("program does not end", ++steps < 10000);
        }
    }

    public static Register reg(String set, String name) {
        return AllRegisterSets.getSingleton().getRegisterSet(set).getRegister(name);
    }

    public static int r(int index) {
        return reg("R", "r" + index).get32();
    }

    public static float f(int index) {
        return reg("F", "f" + index).getFloat();
    }

    /** One macro-instruction: the given operations, then nop in every remaining pipeline. */
    public static String mi(int lanes, String... ops) {
        StringBuilder sb = new StringBuilder(String.join(" ", ops));
        for (int i = ops.length; i < lanes; i++) {
            sb.append(" nop");
        }
        return sb.append(" ;;\n").toString();
    }

    /** Empty macro-instructions, enough for any result to pass its WB stage. */
    public static String gap(int lanes) {
        return mi(lanes).repeat(5);
    }
}
