package garvidor.companyapp.practicalmanagement.Base_Partion.Download;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import garvidor.companyapp.practicalmanagement.Component.Global;

/**
 * Downloaded course files are kept as the server sends them: encrypted with AES/CTR/NoPadding,
 * key Global.key_file, IV "0000000000000000" (the course page decrypts videos the same way). This
 * writes the plain copy a player or viewer needs.
 */
public class FileCrypt {

    public static void decrypt(File in, File out) throws IOException, GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Global.key_file.getBytes(), "AES"),
                new IvParameterSpec("0000000000000000".getBytes()));
        File parent = out.getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();
        try (InputStream input = new CipherInputStream(new FileInputStream(in), cipher);
             OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1)
                output.write(buffer, 0, read);
        }
    }
}
