/*
 * Builds one process-wide collection of named register sets and hands it out through getSingleton.
 * R holds thirty-two r registers, and r0 is the only one built with the second argument true. F
 * holds thirty-two f registers, and V holds pc, fpsr, braddr, brstart and brcount. AR is created
 * but never added. addRegisterSet keeps a name map and an ordered list in step, and both reset
 * methods fan out over the list in order.
 */
package zenlalia.core;

import java.util.ArrayList;
import java.util.HashMap;

import zenlalia.core.registers.Register;
import zenlalia.core.registers.RegisterF;
import zenlalia.core.registers.RegisterR;
import zenlalia.core.registers.RegisterSet;


public class AllRegisterSets
{
	/**
	 * Created on the first getSingleton call and reused for every later call.
	 */
	private static AllRegisterSets ref;
	private AllRegisterSets()
	{
		RegisterSet regSetR = new RegisterSet("R");
		RegisterSet regSetAR = new RegisterSet("AR");
		RegisterSet regSetF = new RegisterSet("F");
		RegisterSet regSetV = new RegisterSet("V");
		Register register;
		for(int i = 0;i < 32;i++)
		{
			register = new RegisterR("r"+i, i == 0);
			regSetR.addRegister(register);
			register = new RegisterF("f"+i);
			regSetF.addRegister(register);
		}
		register = new RegisterR("pc");
		regSetV.addRegister(register);

		register = new RegisterR("fpsr");
		regSetV.addRegister(register);

		register = new RegisterR("braddr");
		regSetV.addRegister(register);

		register = new RegisterR("brstart");
		regSetV.addRegister(register);

		register = new RegisterR("brcount");
		regSetV.addRegister(register);

		// The order of these calls fixes the index order: V is index 0, R is 1 and F is 2.
		addRegisterSet(regSetV);
		addRegisterSet(regSetR);
		addRegisterSet(regSetF);
	}
	public static AllRegisterSets getSingleton()
	{
		if (ref == null)
		{
			ref = new AllRegisterSets();
		}
		return ref;
	}

	private HashMap<String, RegisterSet> regSets = new HashMap<String, RegisterSet>();
	private ArrayList<RegisterSet> regSetsList = new ArrayList<RegisterSet>();

	public void addRegisterSet(RegisterSet regSet)
	{
		// A second set with the same name replaces the map entry, but the list keeps both sets, so
		// size() and the reset loops count it twice.
		regSets.put(regSet.getName(), regSet);
		regSetsList.add(regSet);
	}
	public RegisterSet getRegisterSet(String name)
	{
		return regSets.get(name);
	}

	public int size()
	{
		return regSetsList.size();
	}
	public RegisterSet getRegisterSet(int index)
	{
		// An index outside 0..size()-1 returns null rather than throwing.
		if(index >= 0 && index < size())
			return regSetsList.get(index);
		return null;
	}

	/**
	 * Always throws, so clone never yields a second instance.
	 */
	public Object clone() throws CloneNotSupportedException
	{
		throw new CloneNotSupportedException();
	}

	public void resetAllRegisters()
	{
		for(RegisterSet rSet : regSetsList)
			rSet.resetAllRegisters();
	}
	public void ResetModifiedRegisters()
	{
		for(RegisterSet rSet : regSetsList)
			rSet.ResetModifiedRegisters();
	}
}
