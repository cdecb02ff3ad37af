/*
 * Byte-addressed, big-endian data memory for the simulator, together with the assembler for its
 * .data section. Reads and writes of 1, 2 or 4 bytes must be aligned to their width, and the most
 * significant byte sits at the lowest address. While CREW is on, each byte may be written only
 * once until setOnCREW or setOffCREW clears the record; ProcessorCore uses this to catch
 * conflicting writes in one cycle. parse fills memory from directives, records data labels in the
 * model's label set and maps source line positions to addresses.
 */
package zenlalia.core.memory;

import java.util.ArrayList;
import java.util.HashMap;

import zenlalia.LabelSet;
import zenlalia.MemoryException;
import zenlalia.asm.Parser;
import zenlalia.asm.ParserException;
import zenlalia.gui.Localisation;
import zenlalia.instructions.isa.configurations.ProcessorModel;

public class DataMemory
{
    ProcessorModel model;
    private byte[] data;
    /**
     * While true, setByte records every written index in listAccess and rejects a repeat.
     */
    boolean CREW;
    ArrayList<Integer> listAccess;
    /**
     * Maps a source line position to the first address assigned on that line.
     */
    HashMap<Integer, Integer> parserMarks;

    private int parseAdresa;
    private LabelSet labelSet;

    public DataMemory(ProcessorModel model, int size)
    {
        setSize(size);
        this.parserMarks = new HashMap<Integer, Integer>(64);
        this.model = model;
    }
    private void ResetMarks()
    {
        parserMarks.clear();
    }
    /**
     * Returns false and keeps the earlier address when the row is already marked, so a line
     * holding several values maps to its first one.
     */
    public boolean AddParseMark(int row, int address)
    {
        if(!parserMarks.containsKey(row))
        {
            parserMarks.put(row, address);
            return true;
        }
        return false;
    }

    public int getMarkAddress(int row)
    {
        Integer address = parserMarks.get(row);
        if(address == null)
            return -1;
        return address;
    }

    public int getSize()
    {
        return data.length;
    }
    public void setOnCREW()
    {
        listAccess.clear();
        CREW = true;
    }
    public void setOffCREW()
    {
        listAccess.clear();
        CREW = false;
    }
    public boolean getCREW()
    {
        return CREW;
    }

    private void setByte(int index, byte value) throws MemoryException
    {
        // With CREW on, writing index 8 twice throws on the second write; contains is a linear
        // scan of this cycle's writes.
        if(CREW && listAccess.contains(index))
            throw new MemoryException(index, this);
        if(CREW)
            listAccess.add(index);
        this.data[index] = value;
    }
    public boolean containsListAccessAddress(int index)
    {
        if(listAccess != null)
            if(listAccess.contains(index))
                return true;
        return false;
    }

    private byte getByte(int index)
    {
        return data[index];
    }
    /**
     * Example: index 6 with alignment 4 throws because 6 % 4 = 2, while index 8 passes if it is
     * below the size.
     */
    public void legalInterval(int index, int zarovnani) throws MemoryException
    {
        if(!((index >= 0) && (index < data.length) && (index % zarovnani == 0)))
            throw new MemoryException(index, zarovnani, this);
    }


    public void setU8(int index, int hodnota) throws MemoryException
    {
        setU(index, hodnota, 1);
    }
    public void setU16(int index, int hodnota) throws MemoryException
    {
        setU(index, hodnota, 2);
    }
    public void set32(int index, int hodnota) throws MemoryException
    {
        setU(index, hodnota, 4);
    }
    public int getU8(int index) throws MemoryException
    {
        return getU(index, 1);
    }
    public int getU16(int index) throws MemoryException
    {
        return getU(index, 2);
    }
    public int get32(int index) throws MemoryException
    {
        return getU(index, 4);
    }
    public int getU(int index, int count) throws MemoryException
    {
        // Widths other than 1, 2 or 4 return 0 without checking the address.
        if((count != 1) && (count != 2) && (count != 4))
            return 0;
        legalInterval(index, count);

        int hodnota = 0;
        // Bytes 12 34 56 78 at index..index+3 give 0x12345678. Masking with 0xFF makes each byte
        // add as 0..255.
        for(int i = count - 1;i >= 0;i--)
        {
            hodnota += (getByte(index+i) & (0xFF)) << (count - i - 1)*8;
        }
        return hodnota;
    }
    /**
     * Unlike getU, the lowest-address byte is left unmasked, so its sign spreads. A single byte FF
     * gives -1, and FF FE read as 16 bits gives 254 + (-256) = -2.
     */
    public int getS(int index, int count) throws MemoryException
    {
        if((count != 1) && (count != 2) && (count != 4))
            return 0;
        legalInterval(index, count);
        int hodnota = 0;
        int i = count-1;
        for(;i >= 1;i--)
            hodnota += (getByte(index+i) & (0xFF)) << (count-i-1)*8;
        hodnota += getByte(index) << (count -1)*8;
        return hodnota;
    }
    /**
     * Widths other than 1, 2 or 4 are ignored. Writing from the last byte backwards while shifting
     * right by 8 stores 0x12345678 as 12 34 56 78. Higher bits are dropped, so setU8 with 0x1FF
     * stores FF.
     */
    public void setU(int index, int hodnota, int count) throws MemoryException
    {
        if((count != 1) && (count != 2) && (count != 4))
            return;
        legalInterval(index, count);

        for(int i = count - 1;i >= 0;i--)
        {
            setByte(index+i, (byte)(hodnota & ((0xFF))));
            hodnota = hodnota >> 8;
        }
    }

    public int getS8(int index) throws MemoryException
    {
        return getS(index, 1);
    }
    public int getS16(int index) throws MemoryException
    {
        return getS(index, 2);
    }

    /**
     * Reinterprets the 32 raw bits as an IEEE 754 single-precision value.
     */
    public float getFloat(int index)  throws MemoryException
    {
        int val = get32(index);
        return Float.intBitsToFloat(val);
    }
    public void setFloat(int index, float hodnota) throws MemoryException
    {
        int val = Float.floatToIntBits(hodnota);
        set32(index, val);
    }

    /**
     * Replaces the contents with size zero bytes and leaves CREW off with an empty write record.
     */
    public void setSize(int size)
    {
        data = new byte[size];
        listAccess = new ArrayList<Integer>(32);
        setOffCREW();
    }

    public Object clone() throws CloneNotSupportedException
    {
        throw new CloneNotSupportedException();
    }

    /**
     * Expects ".data", then loops over directives starting with '.' and labels written as ':' plus
     * a name, where each label takes the current address. On ".text" it steps the parser back five
     * characters, the length of ".text", and returns. Any other leading character throws
     * ParserException.
     */
    public Object parse(Parser parser) throws ParserException, MemoryException
    {
        ResetMarks();
        // Clears labels from an earlier parse, and parse turns CREW off so overlapping directives
        // can rewrite a byte without throwing.
        model.getLabelDataSet().reset();
        labelSet = model.getLabelDataSet();


        parseAdresa = 0;
        setOffCREW();
        parser.skipTrimComment();
        char znak;
        parser.skipString(".data");
        parser.skipTrimComment();
        do
        {
            znak = parser.getChar();
            switch(znak)
            {
                case '.':
                    parser.readChar();
                    String name = parser.readIdentificator();
                    // byte, hword and word select widths 8, 16 and 32; 33 and 34 are only tags
                    // that select float and string in fillMemory.
                    if(name.compareTo("byte") == 0)
                        this.fillMemory(parser, 8);
                    else if(name.compareTo("hword") == 0)
                        this.fillMemory(parser, 16);
                    else if(name.compareTo("word") == 0)
                        this.fillMemory(parser, 32);
                    else if(name.compareTo("float") == 0)
                        this.fillMemory(parser, 33);
                    else if(name.compareTo("string") == 0)
                        this.fillMemory(parser, 34);
                    else if(name.compareTo("space") == 0)
                    {
                        parser.skipTrimComment();
                        this.AddParseMark(parser.getLinePosition(), parseAdresa);
                        // Advances the address without writing, leaving the skipped bytes as they
                        // were.
                        parseAdresa += parser.readNumber(16, false);
                    }
                    else if(name.compareTo("align") == 0)
                    {
                        parser.skipTrimComment();
                        int zarovnej = parser.readNumber(2, false);
                        // Rounds up to a multiple: at address 5, ".align 4" adds (4 - 1) % 4 = 3
                        // to reach 8, and at 8 it adds 0. An argument of 0 throws
                        // ArithmeticException.
                        parseAdresa += (zarovnej - (parseAdresa % zarovnej)) % zarovnej;
                    }
                    else if(name.compareTo("text") == 0)
                    {
                        parser.returnChar(5);
                        return this;
                    }
                    else
                        throw new ParserException(parser, parser.getPosition(), Localisation.getString("parserKeyMemoryWordExpected"));
                    break;
                case ':':
                    parser.readChar();
                    String lab = parser.readIdentificator();
                    labelSet.addLabel(lab, parseAdresa);
                    break;
                default:
                    throw new ParserException(parser, parser.getPosition(), Localisation.getString("parserKeyWordOrLabelExpected"));
            }
            parser.skipTrimComment();
        }
        while(!parser.isEnd());
        return this;
    }
    /**
     * Reads a comma-separated list of one kind of value, writing each at parseAdresa and advancing
     * by its width. Numbers go through legalInterval, so a .hword at an odd address or a .word off
     * a multiple of 4 throws MemoryException. String bytes go straight to setByte with no
     * alignment.
     */
    private void fillMemory(Parser parser, int typ) throws ParserException, MemoryException
    {
        while(true)
        {
            parser.skipTrimComment();
            this.AddParseMark(parser.getLinePosition(), parseAdresa);
            switch(typ)
            {
                case 8:
                    setU8(parseAdresa, parser.readNumber(8));
                    parseAdresa += 1;
                    break;
                case 16:
                {
                    setU16(parseAdresa, parser.readNumber(16));
                    parseAdresa += 2;
                }
                break;
                case 32:
                {
                    set32(parseAdresa, parser.readNumber(32));
                    parseAdresa += 4;

                }
                break;
                case 33:
                {
                    setFloat(parseAdresa, parser.readFloatNumber());
                    parseAdresa += 4;
                }
                break;
                case 34:
                {
                    // Uses the platform default charset, then appends a zero byte: "ab" takes 3
                    // bytes. Text with no opening quote is an error.
                    String str = parser.readZeroTerminatedString();
                    if(str == null)
                        parser.readChar('\"'); // nothing was consumed, so this throws at the text
                    byte[] mess = str.getBytes();
                    for(int i = 0;i < mess.length;i++)
                    {
                        setByte(parseAdresa, mess[i]);
                        parseAdresa += 1;
                    }
                    setByte(parseAdresa, (byte)0);
                    parseAdresa += 1;
                }
                break;
            }
            parser.skipTrimComment();
            if(parser.isChar(','))
                parser.readChar();
            else
                break;
        }
    }
    /**
     * Stores the high word at adresa and the low word at adresa + 4, matching big-endian order;
     * adresa must be a multiple of 4.
     */
    public void set64(int adresa, long v) throws MemoryException
    {
        set32(adresa, (int)(v >> 32));
        set32(adresa + 4, (int)(v & 0xFFFFFFFF));
    }
}
