/*
 * Builds a spreadsheet with a credential type number, a name, a work email and a private email for
 * each row of one SQL query, and publishes it as report.xlsx in the server's working directory.
 * The service hook _allPersonEmail enters the four-argument allPersonEmail. That method writes the
 * workbook to a fresh temporary file and moves it over report.xlsx only after every row is in
 * place. Query and I/O failures become BOSException, and the temporary file is removed in finally.
 */
package com.dornemex.eas.custom.facade.passports;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.shr.base.syssetting.exception.SHRWebException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.springframework.ui.ModelMap;

public class PassportsFacdeControllerBean extends AbstractPassportsFacdeControllerBean
{
    private int totalCount;
    private static Logger logger = Logger.getLogger("com.dornemex.eas.custom.facade.passports.PassportsFacdeControllerBean");

    protected void _allPersonEmail(Context ctx) throws BOSException {
        // Passes null for request, response and model, so a service call runs with ctx alone.
        allPersonEmail(ctx, null, null, null);
    }

    public void allPersonEmail(Context ctx,HttpServletRequest request, HttpServletResponse response, ModelMap map) throws SHRWebException,
            BOSException {
        // The WHERE clause filters on a fixed credential type number. The column names read below
        // must match the selected names FCredentialsTypeNO, FName_L1, FEmail and CFPrivateemail.
        String sql = " select a.FCredentialsTypeNO, c.FName_L1,d.FEmail,d.CFPrivateemail from T_HR_PersonCredentialsType a left join T_HR_CredentialsType b on a.FCredentialsTypeID=b.fid left join T_BD_Person c \r\n  left join T_HR_PersonContactMethod d on d.FPERSONID =c.fid\r\n  on a.FPERSONID =c.fid  where b.FNUMBER ='CN01'" ;
        FileOutputStream ops = null;
        File file = null;
        try {
            // The relative path resolves against the server process's working directory. Each run
            // writes its own file there and then moves it over report.xlsx, so runs at the same
            // time never write into one file.
            file = File.createTempFile("report", ".xlsx", new File("."));
            ops = new FileOutputStream(file);
            IRowSet rs =  DbUtil.executeQuery(ctx, sql);;
            XSSFWorkbook wb = new XSSFWorkbook();
            XSSFSheet sheet = wb.createSheet("Sheel" );

            // Data rows start at 1 because row 0 holds the headers; with three result rows, the
            // headers fill row 0 and the data fills rows 1 to 3.
            int rowNum = 1;

            Row row0 = sheet.createRow(0);
            Cell row1_cell1=row0.createCell(0);
            row1_cell1.setCellValue("CredentialsTypeNO");
            Cell row1_cell2=row0.createCell(1);
            row1_cell2.setCellValue("Name");
            Cell row1_cell3=row0.createCell(2);
            row1_cell3.setCellValue("Email");
            Cell row1_cell4=row0.createCell(3);
            row1_cell4.setCellValue("PrivateEmail");

            // An empty result still yields a header-only workbook, which replaces report.xlsx like
            // any other run.
            while (rs.next()) {
                Row row = sheet.createRow(rowNum++);
                Cell row_cell1 = row.createCell(0);
                row_cell1.setCellValue(rs.getString("FCredentialsTypeNO"));
                Cell row_cell2 = row.createCell(1);
                row_cell2.setCellValue(rs.getString("FName_L1"));
                Cell row_cell3 = row.createCell(2);
                row_cell3.setCellValue(rs.getString("FEmail"));
                Cell row_cell4 = row.createCell(3);
                row_cell4.setCellValue(rs.getString("CFPrivateemail"));
            }
            // The workbook is written only after all rows are built; a failure leaves report.xlsx
            // as it was.
            wb.write(ops);
            // The stream is closed before the move so every byte is written out and the file is
            // not held open while it is renamed. The close in finally then has no effect, since
            // closing a closed FileOutputStream does nothing.
            ops.close();
            // ATOMIC_MOVE asks for the rename as one step, so readers never see a half-written
            // report.xlsx. A failed move throws an IOException and leaves the temporary file for
            // finally to delete.
            Files.move(file.toPath(), Paths.get("report.xlsx"), StandardCopyOption.ATOMIC_MOVE);
            System.out.println("输出成功了.");
        } catch (SQLException e) {
            e.printStackTrace();
            throw new BOSException(e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new BOSException(e);
        } finally {
            if (ops != null) {
                try {
                    ops.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // After a successful move nothing is left at the temporary path and delete just
            // returns false; after a failure it removes the partial file.
            if (file != null) {
                file.delete();
            }
        }
    }
}
