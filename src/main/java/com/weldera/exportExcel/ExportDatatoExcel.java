/*
 * Writes string tables to an .xls workbook with Apache POI, one sheet per entry in SheetNames.
 * creatFileExcel creates the sheets, then creatWbBody walks them in index order, writing each
 * header row through creatHeader and each block of data rows through creatSheetBody, before the
 * workbook is written to disk. SheetNames, HeaderColumns and allData are matched by position. The
 * progress bar passed to the constructor is the one piece of state shared with creatSheetBody,
 * which moves it while cells are filled.
 */
package com.weldera.exportExcel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JProgressBar;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

public class ExportDatatoExcel {
	/**
	 * Progress bar moved by creatSheetBody; the constructor stores it as given.
	 */
	JProgressBar PBar;
	public ExportDatatoExcel(JProgressBar PBar) {
		this.PBar = PBar;
	}
	private void creatFontStyle(HSSFWorkbook wb){
		wb = new HSSFWorkbook();
		HSSFFont font01Bold = wb.createFont();
		font01Bold.setFontHeightInPoints((short)12);
		font01Bold.setFontName("Times New Roman");
		font01Bold.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		HSSFFont font01Normal = wb.createFont();
		font01Normal.setFontHeightInPoints((short)12);
		font01Normal.setFontName("Times New Roman");
		font01Normal.setBoldweight(HSSFFont.BOLDWEIGHT_NORMAL);

		//--Style Body Contract--//
		HSSFCellStyle cellstyleTblLeft = wb.createCellStyle();
		cellstyleTblLeft.setFont(font01Normal);
		cellstyleTblLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
	}
	/**
	 * Header cells go in row 0, one per column name in order, so data rows start at row 1.
	 */
	private void creatHeader(HSSFSheet styleSheetName, String[] columnNames){
		HSSFRow rowHeader = styleSheetName.createRow(0);
		for (int i = 0; i < columnNames.length; i++) {
			HSSFCell cellHeader = rowHeader.createCell((short)i);
			cellHeader.setEncoding(HSSFCell.ENCODING_UTF_16);
			cellHeader.setCellValue(columnNames[i]);
		}
	}
	/**
	 * Row i of oneTable becomes sheet row i + 1, and rows may differ in length. The bar restarts
	 * at 0 for each row and shows how far through that row's cells the loop is: with 4 cells it
	 * reads 25, 50, 75, 100. A row with no cells skips the inner loop, so the division by
	 * lenOfData is never reached with 0.
	 */
	private void creatSheetBody(HSSFSheet styleSheetName,List<String[]> oneTable){
		PBar.setMinimum(0);
		PBar.setMaximum(100);
		int len = oneTable.size();
		for (int i = 0; i < len; i++) {
			PBar.setValue(0);
			int lenOfData = oneTable.get(i).length;
			HSSFRow rowContent = styleSheetName.createRow(i + 1);
			for (int k = 0; k < lenOfData; k++) {
				HSSFCell cellContent = rowContent.createCell((short)k);
				cellContent.setEncoding(HSSFCell.ENCODING_UTF_16);
				cellContent.setCellValue(oneTable.get(i)[k]);
				PBar.setValue(((k + 1)*100)/lenOfData);
			}
		}
	}
	/**
	 * Sheet i takes HeaderColumns.get(i) and allData.get(i), so both lists need at least as many
	 * entries as there are sheets, or get throws IndexOutOfBoundsException.
	 */
	private void creatWbBody(HSSFSheet[] styleSheetNames,List<String[]> HeaderColumns, List<List<String[]>> allData){
		for (int i = 0; i < styleSheetNames.length; i++) {
			creatHeader(styleSheetNames[i], HeaderColumns.get(i));
			creatSheetBody(styleSheetNames[i], allData.get(i));
		}
	}
	
	/**
	 * Returns true once the file is written and false after an IOException, whose stack trace is
	 * printed; other exceptions reach the caller.
	 */
	public boolean creatFileExcel(String[] SheetNames,List<String[]> HeaderColumns, List<List<String[]>> allData, String path, String filename){
		try
		  {
			HSSFWorkbook wb = new HSSFWorkbook();
			//--------------Start Font Procedure  ---------------//
			//--  Call fuction creatFontStyle to excute procedure--//
			this.creatFontStyle(wb);
			//--------------End Font Procedure  ---------------//
			//--------------Start Sheet Procedure  ---------------//
			//--  Call fuction get Sheet name to excution  --//
			HSSFSheet[] sheets = new HSSFSheet[SheetNames.length];
			for (int i = 0; i < SheetNames.length; i++) {
				sheets[i] = wb.createSheet(SheetNames[i]);//creat sheet
			}
			//--------------End Sheet Procedure  ---------------//
			//-------------Start CreatWorkBook Procedure  ---------------//
			//--  Call fuction get HeaderColumn of each Sheet  --//
			this.creatWbBody(sheets, HeaderColumns, allData);
			//-------------End CreatWorkBook Procedure  ---------------//
			FileOutputStream fileOut = new FileOutputStream(path.replace("\\", "\\\\") + "\\" + filename.replace(".xls", "") + ".xls");
			try {
				wb.write(fileOut);
			} finally {
				fileOut.close();
			}
			return true;
		  }catch ( IOException ex ){
		    ex.printStackTrace();
		  }
		return false;
	}
	public static void main(String[] args) {
		//Creat sheet names
		String[] SheetNames = {"Sheet 1","Sheet 2"};
		//Creat Column Heading
		String[] headerOfSheet1 = {"Sheet1column1","Sheet1column2","Sheet1column3","Sheet1column4"};
		String[] headerOfSheet2 = {"Sheet2column1","Sheet2column2","Sheet2column3","Sheet2column4"};
		List<String[]> HeaderColumns = new ArrayList<String[]>();
		HeaderColumns.add(headerOfSheet1);
		HeaderColumns.add(headerOfSheet2);
		//Creat Data for Table in Sheet 1: 
		String[] row1 = {"r1c1","r1c2","r1c3","r1c4"};
		String[] row2 = {"r2c1","r2c2","r2c3","r2c4"};
		List<String[]> TableOne = new ArrayList<String[]>();
		TableOne.add(row1);
		TableOne.add(row2);
		//Creat AllData: is array contain tables
		List<List<String[]>> allData = new ArrayList<List<String[]>>();
		// Both sheets get the same two rows, since the same list is added twice.
		allData.add(TableOne);
		allData.add(TableOne);
		ExportDatatoExcel ex = new ExportDatatoExcel(new JProgressBar());
		ex.creatFileExcel(SheetNames,HeaderColumns,allData,"c:/tmpx", "goodluck.xls");
	}
}
