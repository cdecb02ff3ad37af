/*
 * Runs a short program for each instruction group on the VliwDSP2Way, VliwDSP and VliwDlx models,
 * then checks registers and data memory once Programs.run has stepped to the end. Each program is
 * a chain of mi() macro-instructions, with each operation at a fixed lane position and nop filling
 * the rest.
 */
package zenlalia.instructions;

import static org.junit.Assert.assertEquals;
import static zenlalia.Programs.f;
import static zenlalia.Programs.gap;
import static zenlalia.Programs.mi;
import static zenlalia.Programs.r;
import static zenlalia.Programs.reg;

import org.junit.Test;

import zenlalia.Programs;
import zenlalia.core.memory.DataMemory;
import zenlalia.instructions.isa.configurations.VliwDSP;
import zenlalia.instructions.isa.configurations.VliwDSP2Way;
import zenlalia.instructions.isa.configurations.VliwDlx;

/**
 * Programs for each instruction group; there is no forwarding, so gap() separates a result from
 * its readers.
 */
public class InstructionsTest {

    @Test
    public void integerLogicShiftCompareAndMultiply() throws Exception {
        // Only r1 to r3 are written before the gap, and the later macro-instructions read nothing
        // but those three, so they can follow one another directly.
        Programs.run(new VliwDSP2Way(), ".data\n.text\n"
                + mi(4, "addi r1, r0, 12", "addi r2, r0, -5", "addi r3, r0, 3") + gap(4)
                + mi(4, "add r4, r1, r2", "sub r5, r1, r2", "and r6, r1, r3", "mult r7, r1, r2")
                + mi(4, "or r8, r1, r3", "xor r9, r1, r3", "sll r10, r1, r3", "multu r11, r2, r3")
                + mi(4, "sra r12, r2, r3", "srl r13, r2, r3", "slt r14, r2, r1")
                + mi(4, "sltu r15, r2, r1", "seqi r16, r1, 12", "sgei r17, r2, -5")
                + mi(4, "lhi r18, 0x1234", "ori r19, r0, 0xff", "slli r20, r3, 4")
                + mi(4, "lhi r21, 0x8000") + gap(4));
        // With r1=12, r2=-5, r3=3: srl shifts 0xfffffffb to 0x1fffffff, while sra keeps the sign
        // and gives -1. sltu sees -5 as 0xfffffffb, which is not below 12, so it gives 0. multu
        // keeps the low 32 bits of 0xfffffffb*3, which read as -15.
        int[] expected = { 7, 17, 0, -60, 15, 15, 96, -15, -1, 0x1fffffff, 1, 0, 1, 1, 0x12340000, 255, 48 };
        for (int i = 0; i < expected.length; i++) {
            assertEquals("r" + (i + 4), expected[i], r(i + 4));
        }
        // lhi sets bits 16..31 only
        assertEquals(0x80000000L, reg("R", "r21").getValue());
    }

    @Test
    public void loadsAndStores() throws Exception {
        VliwDSP2Way model = new VliwDSP2Way();
        // Layout: b is at 0; h is at 2 and 4 after .align 2; w is at 8 after .align 4; fl is at 12
        // and 16; out runs from 20 to 35.
        Programs.run(model, ".data\n:b .byte -2\n.align 2\n:h .hword 0x1234, 0x8001\n.align 4\n"
                + ":w .word 0x11223344\n:fl .float 2.5, 3.5\n:out .space 16\n.text\n"
                + mi(4, "addi r10, r0, 12", "ldb r1, b(r0)")
                + mi(4, "addi r11, r0, 32", "ldbu r2, b(r0)")
                + mi(4, "nop", "ldh r3, h(r0)")
                + mi(4, "nop", "ldhu r4, 4(r0)")
                + mi(4, "nop", "ldh r5, 4(r0)")
                + mi(4, "nop", "ldw r6, w(r0)")
                + mi(4, "nop", "ldfpi f1, 4(r10)") + gap(4)
                + mi(4, "nop", "ldf f2, 0(r10)")
                + mi(4, "nop", "stb out(r0), r1")
                + mi(4, "nop", "sth 22(r0), r5")
                + mi(4, "nop", "stw 24(r0), r6") + gap(4)
                + mi(4, "nop", "stf 28(r0), f2")
                + mi(4, "nop", "stfpi 4(r11), f1") + gap(4));
        // ldb and ldh sign-extend byte 0xfe and half-word 0x8001, while ldbu and ldhu zero-extend
        // them, giving -2 against 254 and -32767 against 0x8001.
        assertEquals(-2, r(1));
        assertEquals(254, r(2));
        assertEquals(0x1234, r(3));
        assertEquals(0x8001, r(4));
        assertEquals(-32767, r(5));
        assertEquals(0x11223344, r(6));
        // ldfpi loads from r10 (12, the 2.5) and then adds 4, so r10 becomes 16 and the following
        // ldf at 0(r10) reads 3.5. stfpi likewise stores at r11 (32) and leaves it at 36.
        assertEquals(2.5f, f(1), 0f);
        assertEquals(16, r(10));
        assertEquals(3.5f, f(2), 0f);
        assertEquals(36, r(11));
        DataMemory data = model.getProcessorCore().getData();
        assertEquals(-2, data.getS8(20));
        assertEquals(-32767, data.getS16(22));
        assertEquals(0x11223344, data.get32(24));
        assertEquals(3.5f, data.getFloat(28), 0f);
        assertEquals(2.5f, data.getFloat(32), 0f);
    }

    @Test
    public void branchesAndJumps() throws Exception {
        // each taken branch has one delay slot, then skips an instruction that would set r20
        Programs.run(new VliwDSP2Way(), ".data\n.text\n"
                + mi(4, "addi r1, r0, 1") + gap(4)                                  // 0-5
                + mi(4, "beqz r0, l1") + mi(4) + mi(4, "addi r20, r0, 1")           // 6-8
                + ":l1 " + mi(4, "bnez r1, l2") + mi(4) + mi(4, "addi r20, r0, 2")  // 9-11
                + ":l2 " + mi(4, "beq r1, r1, l3") + mi(4) + mi(4, "addi r20, r0, 3")
                + ":l3 " + mi(4, "bne r1, r0, l4") + mi(4) + mi(4, "addi r20, r0, 4")
                + ":l4 " + mi(4, "beqz r1, bad") + mi(4, "bne r1, r1, bad")         // 18-19
                + mi(4, "j l5") + mi(4) + ":bad " + mi(4, "addi r20, r0, 5")        // 20-22
                + ":l5 " + mi(4, "jal sub") + mi(4) + mi(4, "addi r21, r0, 7")      // 23-25
                + mi(4, "addi r6, r0, 32") + mi(4) + mi(4)                          // 26-28
                + mi(4, "jalr r6") + mi(4) + mi(4, "addi r20, r0, 6")               // 29-31
                + ":far " + mi(4) + gap(4) + mi(4, "j end") + mi(4)                 // 32-39
                + ":sub " + mi(4, "addi r22, r0, 9") + mi(4, "jr r31") + mi(4)
                + ":end " + mi(4));
        // r20 staying 0 shows that every addi r20 behind a taken branch or jump was skipped and
        // that the two untaken branches fell through. The addi r21 after jal's delay slot runs
        // only on the return from sub.
        assertEquals(0, r(20));
        assertEquals(7, r(21));
        assertEquals(9, r(22));
        assertEquals(30, r(31));
    }

    @Test
    public void floatingPointAndFlagBranches() throws Exception {
        VliwDSP model = new VliwDSP();
        model.init();
        Programs.run(model, ".data\n:a .float 1.5, 2.25\n.text\n"
                + mi(6, "nop", "nop", "ldf f1, a(r0)", "ldf f2, 4(r0)") + gap(6)
                + mi(6, "nop", "nop", "nop", "nop", "addf f3, f1, f2", "multf f4, f1, f2")
                + mi(6, "nop", "nop", "nop", "nop", "subf f5, f2, f1")
                + mi(6, "nop", "nop", "nop", "nop", "cvtf2i f6, f2")
                + mi(6, "nop", "nop", "nop", "nop", "ltf f1, f2") + gap(6)
                + mi(6, "bfpt t1") + mi(6) + mi(6, "addi r20, r0, 1")
                + ":t1 " + mi(6, "nop", "nop", "nop", "nop", "gtf f1, f2")
                + mi(6, "nop", "nop", "nop", "nop", "cvti2f f7, f6") + gap(6)
                + mi(6, "bfpf t2") + mi(6) + mi(6, "addi r20, r0, 2")
                + ":t2 " + mi(6, "bfpt bad") + mi(6) + mi(6, "j end") + mi(6)
                + ":bad " + mi(6, "addi r20, r0, 3")
                + ":end " + mi(6) + gap(6));
        // From 1.5 and 2.25: the sum is 3.75, the product 3.375 and the difference 0.75. cvtf2i
        // turns 2.25 into 2, kept as integer bits in f6 and read with get32, and cvti2f brings it
        // back as 2.0.
        assertEquals(3.75f, f(3), 0f);
        assertEquals(3.375f, f(4), 0f);
        assertEquals(0.75f, f(5), 0f);
        assertEquals(2, reg("F", "f6").get32());
        assertEquals(2.0f, f(7), 0f);
        // ltf (1.5 < 2.25) holds, so bfpt t1 is taken. gtf does not, so bfpf t2 is taken and bfpt
        // bad falls through to j end.
        assertEquals(0, r(20));
    }

    @Test
    public void simdAddsSaturatingBytesAndShuffles() throws Exception {
        Programs.run(new VliwDlx(), ".data\n:a .word 0x01020304, 0x10203040, 0x80ff7f01\n.text\n"
                + mi(4, "nop", "nop", "ldw r1, a(r0)")
                + mi(4, "nop", "nop", "ldw r2, 4(r0)")
                + mi(4, "nop", "nop", "ldw r3, 8(r0)") + gap(4)
                + mi(4, "nop", "paddu8 r4, r1, r2")
                + mi(4, "nop", "paddu8 r5, r3, r3")
                // sel 0x0808: lanes 0 and 2 from r1, lanes 1 and 3 from r2
                + mi(4, "nop", "shuffle8 r6, r1, r2, 0x0808") + gap(4));
        // paddu8 adds byte by byte with unsigned saturation. 0x01020304 + 0x10203040 has no
        // carries and gives 0x11223344. For r3+r3, 0x80+0x80 and 0xff+0xff clamp to 0xff,
        // 0x7f+0x7f gives 0xfe and 0x01+0x01 gives 0x02.
        assertEquals(0x11223344, r(4));
        assertEquals(0xfffffe02, r(5));
        assertEquals(0x10023004, r(6));
    }

    @Test
    public void zeroOverheadLoopRepeatsItsBody() throws Exception {
        VliwDSP2Way model = new VliwDSP2Way();
        Programs.run(model, ".data\n.text\n"
                + mi(4, "addi r1, r0, 2") + gap(4)
                + mi(4, "bloop r1, end")
                + mi(4, "addi r7, r7, 1") + mi(4) + mi(4)
                + ":end " + mi(4));
        // brcount starts at 2 and counts down each time PC reaches braddr, so the body runs 3 times
        assertEquals(3, r(7));
        // bloop sits at index 6, after the first macro-instruction and its gap, so brstart holds
        // 7, the body's first index; braddr holds end's index.
        assertEquals(0, reg("V", "brcount").get32());
        assertEquals(7, reg("V", "brstart").get32());
        assertEquals(model.getLabelTextSet().getLabel("end").getValue(), reg("V", "braddr").get32());
    }
}
