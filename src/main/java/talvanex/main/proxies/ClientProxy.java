/*
 * Client-side setup that holds the tutorial's shared state: the skip key, the current step number
 * and the list of raw step lines. These static fields are read and updated by TalvaNexGUI on each
 * tick. load must run before the first tick, because it fills stepList and stepNumber from files
 * in the config directory.
 */
package talvanex.main.proxies;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Scanner;

import net.minecraftforge.common.Configuration;

import org.lwjgl.input.Keyboard;

import talvanex.main.mod_TalvaNex;

import unnamed.KeyBinding;
import unnamed.ModLoader;

public class ClientProxy extends CommonProxy
{
    protected static Configuration cfg;
	public static KeyBinding skipTutorial;
	/**
	 * Holds a whole number, which TalvaNexGUI casts to int to index stepList.
	 */
	public static double stepNumber;
	/**
	 * One raw comma-separated line per step, kept in file order and parsed by TalvaNexGUI.
	 */
	public static ArrayList stepList;
	

	
	@SuppressWarnings("unchecked")
	public void load(mod_TalvaNex instance)
    {
    	
        super.load(instance);

        
       
        mod_TalvaNex.isClient = true;
         
        ModLoader.setInGameHook(instance, true, false);
        
        skipTutorial = new KeyBinding("Salta Tutorial",Keyboard.KEY_DELETE);
        
        ModLoader.registerKey(instance,skipTutorial,false);
        
        
	       
        try{
        		BufferedReader br = new BufferedReader(new FileReader("config/TalvaNexStep.cfg"));
        		try{
	            		// Reads text such as "3.0" written by TalvaNexGUI. An empty file makes
	            		// readLine return null. That throws a NullPointerException, which the
	            		// outer catch handles and which also resets the step to 0.
	            		stepNumber = Double.parseDouble(br.readLine());
	            		System.out.println(stepNumber);
	            }
	            catch (NumberFormatException e)
        		{
	            	// Text that cannot be parsed restarts the tutorial from the first step.
	            	stepNumber = 0;
	                System.err.println("Errore lettura file tutorial: " + e);
				} 
	            finally {
	                br.close();
	            }
        	}
        
        	catch (Exception e) {
        					// This catch is reached when the file is missing or cannot be read, so
        					// a first run starts at step 0.
        					stepNumber = 0;
        					System.err.println("Errore lettura file tutorial: " + e);
        	}
	         
        	
        	
        	try
            {
            
        		
        		Scanner s = new Scanner(new File("config/TalvaNexSteps.csv"));
        		
        		stepList = new ArrayList();
        		 
        		while(s.hasNextLine()){
        			stepList.add(s.nextLine());
        			}
        		
        		s.close();
                
            } catch (FileNotFoundException e)
            {
                System.err.println("Errore tutorial: " + e);
                // A missing steps file leaves an empty list, so the GUI treats the tutorial as
                // finished and draws nothing.
                stepList = new ArrayList();
            } 
        	
     
     }
	
	
}
