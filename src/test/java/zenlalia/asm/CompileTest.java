package zenlalia.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import zenlalia.Programs;
import zenlalia.core.memory.DataMemory;
import zenlalia.instructions.isa.configurations.VliwDSP2Way;

public class CompileTest {

    @Test
    public void directivesFillMemoryAndLabelsTakeAddressesAndIndices() throws Exception {
        VliwDSP2Way model = new VliwDSP2Way();
        Programs.compile(model, ".data\n"
                + ":b .byte 1, 0xff\n"
                + ":h .hword 0x1234\n"
                + ":w .word -2\n"
                + ":fl .float 1.5\n"
                + ":s .string \"ab\"\n"
                + ".space 3\n"
                + ".align 4\n"
                + ":e .word 7\n"
                + ".text\n"
                + ":start j fwd nop nop nop ;;\n"
                + "nop nop nop nop ;;\n"
                + "nop nop nop nop ;;\n"
                + ":fwd nop nop nop nop ;;\n");
        DataMemory data = model.getProcessorCore().getData();
        assertEquals(1, data.getU8(0));
        assertEquals(0xff, data.getU8(1));
        assertEquals(0x1234, data.getU16(2));
        assertEquals(-2, data.get32(4));
        assertEquals(1.5f, data.getFloat(8), 0f);
        assertEquals('a', data.getU8(12));
        assertEquals('b', data.getU8(13));
        assertEquals(0, data.getU8(14));
        assertEquals(7, data.get32(20));
        int[] addresses = { 0, 2, 4, 8, 12, 20 };
        String[] names = { "b", "h", "w", "fl", "s", "e" };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], addresses[i], model.getLabelDataSet().getLabel(names[i]).getValue());
        }
        // the source gutter shows the address of each data line
        assertEquals(2, data.getMarkAddress(2));
        assertEquals(0, model.getLabelTextSet().getLabel("start").getValue());
        assertEquals(3, model.getLabelTextSet().getLabel("fwd").getValue());
        // a label named before its definition joins the ordered list when it is defined
        assertEquals(2, model.getLabelTextSet().size());
        assertEquals("fwd", model.getLabelTextSet().getLabel(1).getName());
        assertEquals(4, model.getProcessorCore().getCode().getCount());
    }

    private static void assertError(String text, int line, int column) throws Exception {
        try {
            Programs.compile(new VliwDSP2Way(), text.startsWith(".data") ? text : ".data\n.text\n" + text);
            fail("no ParserException for " + text);
        } catch (ParserException ex) {
            assertEquals(text, line + ":" + column, ex.getY() + ":" + ex.getX());
        }
    }

    @Test
    public void errorsGiveLineAndColumn() throws Exception {
        // unknown instruction: just after its name
        assertError("nop nop nop nop ;;\nnop foo nop nop ;;\n", 4, 8);
        // label never defined: where it is first named
        assertError("j nowhere nop nop nop ;;\n", 3, 3);
        // label defined twice: at the second definition's name
        assertError(":a nop nop nop nop ;;\n:a nop nop nop nop ;;\n", 4, 2);
        // missing ;;
        assertError("nop nop nop nop\nnop nop nop nop ;;\n", 4, 1);
        // number too large for a 16-bit immediate
        assertError("addi r1, r0, 70000 nop nop nop ;;\n", 3, 19);
        // a string with no closing quote at the end of the text, or with no opening quote
        assertError(".data\n:s .string \"ab", 2, 15);
        assertError(".data\n:s .string ab\n.text\n", 2, 12);
    }
}
