/*
 * Runs whole programs on processor models through Programs.run and checks registers, data memory,
 * the cycle and nop counters, reset, and the MemoryException raised by bad accesses. Each test
 * builds a fresh model and reads results from the shared register sets, which Programs.run resets
 * before compiling.
 */
package zenlalia.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static zenlalia.Programs.gap;
import static zenlalia.Programs.mi;
import static zenlalia.Programs.r;

import org.junit.Test;

import zenlalia.MemoryException;
import zenlalia.Programs;
import zenlalia.instructions.isa.configurations.ProcessorModel;
import zenlalia.instructions.isa.configurations.VliwDSP;
import zenlalia.instructions.isa.configurations.VliwDSP2Way;
import zenlalia.instructions.isa.configurations.VliwDlx;
import zenlalia.instructions.isa.configurations.VliwSIMD;

/**
 * EXAMPLE loads x=6 and y=7, sets r5 to 3, and runs the subi/bnez loop until r5 is 0. It then
 * stores x*y at result, which is address 8, after the two words.
 */
public class RunTest {

    /** The README's example. */
    static final String EXAMPLE = ".data\n"
            + ":x      .word 6\n"
            + ":y      .word 7\n"
            + ":result .space 4\n"
            + ".text\n"
            + "        nop             ldw r1, x(r0)         addi r5, r0, 3     nop ;;\n"
            + "        nop             ldw r2, y(r0)         nop                nop ;;\n"
            + ":loop   subi r5, r5, 1  nop                   nop                nop ;;\n"
            + "        nop             nop                   nop                nop ;;\n"
            + "        nop             nop                   nop                nop ;;\n"
            + "        bnez r5, loop   nop                   nop                nop ;;\n"
            + "        nop             nop                   add r3, r1, r2     mult r4, r1, r2 ;;\n"
            + "        nop             nop                   nop                nop ;;\n"
            + "        nop             nop                   nop                nop ;;\n"
            + "        nop             stw result(r0), r4    nop                nop ;;\n";

    @Test
    public void runToTheEndCountsCyclesAndNopsThenStopRestarts() throws Exception {
        VliwDSP2Way model = new VliwDSP2Way();
        Programs.run(model, EXAMPLE);
        ProcessorCore core = model.getProcessorCore();
        assertEquals(13, r(3));
        assertEquals(42, r(4));
        assertEquals(0, r(5));
        assertEquals(42, core.getData().get32(8));
        // 20 macro-instructions are issued: indices 0 and 1, then 2 to 6 three times (6, holding
        // add and mult, is the delay slot of each taken bnez), then 7 to 9.
        assertEquals(26, core.getCountCycle());
        // Nops per lane across those 20 macro-instructions: lane 0 holds subi or bnez 6 times,
        // which leaves 14. Lane 1 has only the two loads and the store, so 17. Lane 2 has addi
        // once and add three times, so 16. Lane 3 has mult three times, so 17.
        assertArrayEquals(new int[] { 14, 17, 16, 17 }, core.getNopStatistics());
        assertFalse(model.executeStep());

        model.reset();
        assertEquals(0, core.getPC().getValue());
        assertEquals(0, core.getCountCycle());
        assertArrayEquals(new int[4], core.getNopStatistics());
    }

    @Test
    public void everyConfigurationRunsAProgram() throws Exception {
        for (int i = 0; i < 3; i++) {
            ProcessorModel model = i == 0 ? new VliwDlx() : i == 1 ? new VliwDSP() : new VliwSIMD();
            if (i > 0) {
                // VliwDSP and VliwSIMD build their pipelines only in init()
                model.init();
            }
            // The lane count differs per model, so mi and gap pad every macro-instruction with nop
            // to that width; the load always sits third.
            int lanes = model.getPipelines().count();
            Programs.run(model, ".data\n:v .word 2\n.text\n"
                    + mi(lanes, "nop", "nop", "ldw r1, v(r0)") + gap(lanes)
                    + mi(lanes, "add r2, r1, r1") + gap(lanes)
                    + mi(lanes, "add r3, r2, r2") + gap(lanes));
            // With v=2, r2 = 4 and r3 = 8; each add reads the previous result only after a gap.
            assertEquals(model.getClass().getSimpleName(), 8, r(3));
        }
    }

    /**
     * The data holds 1 and 2 at addresses 0 and 4; the test passes only if running the text throws
     * MemoryException.
     */
    private static void assertMemoryError(ProcessorModel model, String text) throws Exception {
        try {
            Programs.run(model, ".data\n:v .word 1, 2\n.text\n" + text);
            fail("no MemoryException for " + text);
        } catch (MemoryException expected) {
        }
    }

    @Test
    public void misalignedAccessAndTwoWritesToOneByteInOneCycleFail() throws Exception {
        VliwDSP model = new VliwDSP();
        model.init();
        // Address 2 is not a multiple of 4, so the word load fails.
        assertMemoryError(model, mi(6, "nop", "nop", "ldw r1, 2(r0)"));
        // the two load/store pipelines write byte 0 in the same cycle
        assertMemoryError(model, mi(6, "nop", "nop", "stw 0(r0), r1", "stb 0(r0), r2"));
    }
}
