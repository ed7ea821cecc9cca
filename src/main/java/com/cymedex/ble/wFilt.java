package com.cymedex.ble;

import java.util.ArrayList;

public class wFilt {
	/**
	 * 151 taps symmetric about the centre tap, so a forward and a reversed pass apply the same
	 * weights.
	 */
	public static double[] Num_O150_hm_4555 = {
			-0.000679492067863275,
			-0.000558854444520973,
			-0.000218342316859078,
			0.000224590712479311,
			0.000607737164348265,
			0.000779395359791583,
			0.000655922864750493,
			0.000260974478710265,
			-0.000271849955374509,
			-0.000740408129371735,
			-0.00094960874104491,
			-0.000794018106817629,
			-0.000311821721684042,
			0.000318480952430346,
			0.000844721702611527,
			0.00104749050596327,
			0.000840141859766017,
			0.000313576521705863,
			-0.000300961750126145,
			-0.000739068970397945,
			-0.000831069626215825,
			-0.000585728524986396,
			-0.00018226281961295,
			0.000131649653315199,
			0.000186240628888653,
			-5.55987631947629e-18,
			-0.000215876186886822,
			-0.000176888711684878,
			0.000283900650374589,
			0.00105780314865275,
			0.00174039273980257,
			0.00179497572186073,
			0.000847816829288985,
			-0.00102466680290546,
			-0.00318443956116091,
			-0.00460475057655528,
			-0.00430523530145975,
			-0.00188076202688735,
			0.00213166203816118,
			0.00627500913718454,
			0.00865932344716935,
			0.00777098408032231,
			0.00327333225863159,
			-0.00359038664361788,
			-0.0102589764927015,
			-0.0137758762380236,
			-0.0120548860366125,
			-0.0049601918866652,
			0.00532268111757969,
			0.0148985537674896,
			0.0196203334595522,
			0.016855129978029,
			0.0068144750402542,
			-0.00719065626105048,
			-0.019805601212698,
			-0.0256817994510925,
			-0.021735393406612,
			-0.00866165173727779,
			0.00901290240910647,
			0.0244899395615266,
			0.0313391545779026,
			0.0261839237379569,
			0.0103039263841009,
			-0.0105905463032395,
			-0.0284314155995003,
			-0.035954233544974,
			-0.02969167562777,
			-0.0115509102063959,
			0.0117385160233529,
			0.0311626756364745,
			0.0389744831441441,
			0.0318349922320033,
			0.0122508128509096,
			-0.0123160962483497,
			-0.032346859066254,
			0.960609279857317,
			-0.032346859066254,
			-0.0123160962483497,
			0.0122508128509096,
			0.0318349922320033,
			0.0389744831441441,
			0.0311626756364745,
			0.0117385160233529,
			-0.0115509102063959,
			-0.02969167562777,
			-0.035954233544974,
			-0.0284314155995003,
			-0.0105905463032395,
			0.0103039263841009,
			0.0261839237379569,
			0.0313391545779026,
			0.0244899395615266,
			0.00901290240910647,
			-0.00866165173727779,
			-0.021735393406612,
			-0.0256817994510925,
			-0.019805601212698,
			-0.00719065626105048,
			0.0068144750402542,
			0.016855129978029,
			0.0196203334595522,
			0.0148985537674896,
			0.00532268111757969,
			-0.0049601918866652,
			-0.0120548860366125,
			-0.0137758762380236,
			-0.0102589764927015,
			-0.00359038664361788,
			0.00327333225863159,
			0.00777098408032231,
			0.00865932344716935,
			0.00627500913718454,
			0.00213166203816118,
			-0.00188076202688735,
			-0.00430523530145975,
			-0.00460475057655528,
			-0.00318443956116091,
			-0.00102466680290546,
			0.000847816829288985,
			0.00179497572186073,
			0.00174039273980257,
			0.00105780314865275,
			0.000283900650374589,
			-0.000176888711684878,
			-0.000215876186886822,
			-5.55987631947629e-18,
			0.000186240628888653,
			0.000131649653315199,
			-0.00018226281961295,
			-0.000585728524986396,
			-0.000831069626215825,
			-0.000739068970397945,
			-0.000300961750126145,
			0.000313576521705863,
			0.000840141859766017,
			0.00104749050596327,
			0.000844721702611527,
			0.000318480952430346,
			-0.000311821721684042,
			-0.000794018106817629,
			-0.00094960874104491,
			-0.000740408129371735,
			-0.000271849955374509,
			0.000260974478710265,
			0.000655922864750493,
			0.000779395359791583,
			0.000607737164348265,
			0.000224590712479311,
			-0.000218342316859078,
			-0.000558854444520973,
			-0.00067949206786327
	};
	static int len_limit=25;
	public static double[] Num_cls={0.4,0.6,0.8,1.0,0.8,0.6,0.4};
	public static double[] NumR_cls={0.4,0.8,1.0,0.8,0.4};
	/**
	 * 51 taps symmetric about the centre tap.
	 */
	public static double[] Num_HF50_ham_Fc2={
			-2.50712482816235e-19,
			0.000275797429235873,
			0.000629655163845921,
			0.00111215901386649,
			0.00175181194539988,
			0.00254038127295377,
			0.00342174580827241,
			0.00428627744637395,
			0.00497220987805389,
			0.00527463952222417,
			0.00496186279550403,
			0.003797792372812,
			0.00156833290781411,
			-0.00189105439863143,
			-0.00666971928047126,
			-0.0127612365511226,
			-0.0200506046287183,
			-0.0283112491987667,
			-0.0372128682503745,
			-0.0463400092892879,
			-0.0552200918164895,
			-0.0633585137252923,
			-0.0702776354652485,
			-0.0755559225384442,
			-0.0788634100695019,
			0.91988445526433,
			-0.0788634100695019,
			-0.0755559225384442,
			-0.0702776354652485,
			-0.0633585137252923,
			-0.0552200918164895,
			-0.0463400092892879,
			-0.0372128682503745,
			-0.0283112491987667,
			-0.0200506046287183,
			-0.0127612365511226,
			-0.00666971928047126,
			-0.00189105439863143,
			0.00156833290781411,
			0.003797792372812,
			0.00496186279550403,
			0.00527463952222417,
			0.00497220987805389,
			0.00428627744637395,
			0.00342174580827241,
			0.00254038127295377,
			0.00175181194539988,
			0.00111215901386649,
			0.000629655163845921,
			0.000275797429235873,
			-2.50712482816235e-19

	};
	public static int self_win=40;
	public static int self_st=16;
	public static int self_nd=82;
	public static int stp=1;
	public static int padding=Num_cls.length/2;
	public static int rpadding=NumR_cls.length/2;

	public static void main(String[] args) {

		double[] x=new double[50];
		for(int p=0;p<x.length;p++){
			x[p]=p;
		}
		double[] y=filter0(Num_cls, x);

		for(int p=0;p<50;p++){
			System.out.println(y[p]);
		}
	}
	/**
	 * Centred smoothing with zero padding by padding (3), so a b longer than 7 taps indexes past
	 * a_x. The taps are not normalised: Num_cls sums to 4.6, so the ramp in main gives y[10]=46
	 * and y[0]=0.8*1+0.6*2+0.4*3=3.2.
	 */
	public static double[] filter0(double[] b, double[] a){
		int M=a.length;
		double[] y=new double[M];
		double[] a_x=new double[M+padding*2];
		System.arraycopy(a, 0, a_x, padding,a.length);

		for(int i=0;i<a.length;i++){
			for(int j=0;j<b.length;j++){
				y[i]+=b[j]*a_x[i+j];
			}
		}

		return y;
	}
	/**
	 * Like filter0 but padded by rpadding (2), sized for the 5-tap NumR_cls, whose taps sum to
	 * 3.4.
	 */
	public static double[] rfilter(double[] b, double[] a){
		int M=a.length;
		double[] y=new double[M];
		double[] a_x=new double[M+rpadding*2];
		System.arraycopy(a, 0, a_x, rpadding,a.length);


		for(int i=0;i<a.length;i++){
			for(int j=0;j<b.length;j++){
				y[i]+=b[j]*a_x[i+j];
			}
		}

		return y;
	}

	/**
	 * Normalised correlation of a window with the same window shifted by lag j. Rows step by stp
	 * and values stay in [-1, 1]. An all-zero window gives NaN (0/0). With the defaults (40, 82)
	 * the row count is x.length - 121, and input shorter than 121 throws
	 * NegativeArraySizeException.
	 */
	public static double[][] self_cor(double[] x,int win_len,int st,int nd){
		int l=(x.length-win_len-nd+1)/stp;
		double[][] y=new double[l][nd-st+1];

		double nom1=0;
		double nom2=0;
		double sum=0;
		for(int i=0;i<l;i++){
			for(int j=st;j<=nd;j++){
				nom1=0;
				nom2=0;
				sum=0;
				for(int m=0;m<win_len;m++){
					sum+=x[stp*i+m]*x[stp*i+j+m];
					nom1+=x[stp*i+m]*x[stp*i+m];
					nom2+=x[stp*i+j+m]*x[stp*i+j+m];
				}
				y[i][j-st]=sum/(Math.sqrt(nom1*nom2));
			}
		}
		return y;
	}
	/**
	 * Overwrites real and imag with the spectrum. limit receives the first N/2 bin magnitudes and
	 * must hold at least N/2 values.
	 */
	public static void absfft(double[] real, double[] imag,double[] limit){
		int N=real.length;
		fft(real, imag);
		for(int i=0;i<N/2;i++){
			limit[i]=Math.sqrt(real[i]*real[i]+imag[i]*imag[i]);
		}
	}
	public static void wufft(double[] real, double[] imag) {
		// 获取数据长度
		int n = real.length;

		if (n == 1) { // Base case 基数据下直接返回原数据
			return;
		}

		// Check that n is a power of 2 检查数据个数
		if (Integer.bitCount(n) != 1) {
			throw new IllegalArgumentException("数据长度必须为2的幂");
		}


		// 位反转重排，之后逐级做蝶形运算，结果与fft相同
		for (int i = 1, k = 0; i < n; i++) {
			int bit = n >> 1;
			for (; (k & bit) != 0; bit >>= 1) {
				k ^= bit;
			}
			k ^= bit;
			if (i < k) {
				double t = real[i]; real[i] = real[k]; real[k] = t;
				t = imag[i]; imag[i] = imag[k]; imag[k] = t;
			}
		}
		for(int j=1;j<n;j*=2){

			if (len_limit<0) {
				return;
			}
			for (int s = 0; s < n; s += 2 * j) {
				for (int k = 0; k < j; k++) {
					double angle = -Math.PI * k / j;
					double Ant = Math.cos(angle) * real[s + k + j] - Math.sin(angle) * imag[s + k + j];
					double Bnt = Math.cos(angle) * imag[s + k + j] + Math.sin(angle) * real[s + k + j];
					real[s + k + j] = real[s + k] - Ant;
					imag[s + k + j] = imag[s + k] - Bnt;
					real[s + k] += Ant;
					imag[s + k] += Bnt;
				}
			}
		}
	}

	/**
	 * Recursive radix-2 transform written back into real and imag. Length 1 returns before the
	 * power-of-two check, and length 0 throws.
	 */
	public static void fft(double[] real, double[] imag) {
		// 获取数据长度
		int n = real.length;

		if (n == 1) { // Base case 基数据下直接返回原数据
			return;
		}

		// Check that n is a power of 2 检查数据个数
		if (Integer.bitCount(n) != 1) {
			throw new IllegalArgumentException("数据长度必须为2的幂");
		}

		// 分别创建奇数项和偶数项数组，数组长度为总数据长度的一半
		int halfN = n / 2;
		double[] evenReal = new double[halfN];
		double[] evenImag = new double[halfN];
		double[] oddReal = new double[halfN];
		double[] oddImag = new double[halfN];

		// 将原始数据按照奇偶项分组，索引按2步递增。进入循环后原始索引2i为偶数，2i+1为奇数。
		for (int i = 0; i < halfN; i++) {
			evenReal[i] = real[2 * i];		// 偶数项实部
			evenImag[i] = imag[2 * i];		// 偶数项虚部
			oddReal[i] = real[2 * i + 1];	// 奇数项实部
			oddImag[i] = imag[2 * i + 1];	// 奇数项虚部
		}

		// Recursively apply FFT to even and odd parts 分奇偶递归调用
		fft(evenReal, evenImag);
		fft(oddReal, oddImag);

		// Combine the results 将此层各奇偶项合并相加
		for (int k = 0; k < halfN; k++) {
			// Calculate the angle 计算变换角度
			double angle = -2 * Math.PI * k / n;
			//实部变换项的公式可化简为cosx*x(re)-sinx*x(im),虚部可化简为cosx*x(im)+sinx*x(re)。由复数角度公式可知实部虚部即为Ant，Bnt
			double Ant = Math.cos(angle) * oddReal[k] - Math.sin(angle) * oddImag[k];
			double Bnt = Math.cos(angle) * oddImag[k] + Math.sin(angle) * oddReal[k];

			// 蝶形运算：前半段为偶数项加旋转后的奇数项，后半段为偶数项减旋转后的奇数项
			real[k] = evenReal[k] + Ant;
			imag[k] = evenImag[k] + Bnt;
			real[k + halfN] = evenReal[k] - Ant;
			imag[k + halfN] = evenImag[k] - Bnt;
		}
	}

	/**
	 * Same recursion with a positive angle. The result is not divided by n, so callers scale it,
	 * as test_fft does with 2048.
	 */
	public static void ifft(double[] real, double[] imag) {
		// 获取数据长度
		int n = real.length;

		if (n == 1) { // Base case 基数据下直接返回原数据
			return;
		}

		// Check that n is a power of 2 检查数据个数
		if (Integer.bitCount(n) != 1) {
			throw new IllegalArgumentException("数据长度必须为2的幂");
		}

		// 分别创建奇数项和偶数项数组，数组长度为总数据长度的一半
		int halfN = n / 2;
		double[] evenReal = new double[halfN];
		double[] evenImag = new double[halfN];
		double[] oddReal = new double[halfN];
		double[] oddImag = new double[halfN];

		// 将原始数据按照奇偶项分组，索引按2步递增。进入循环后原始索引2i为偶数，2i+1为奇数。
		for (int i = 0; i < halfN; i++) {
			evenReal[i] = real[2 * i];		// 偶数项实部
			evenImag[i] = imag[2 * i];		// 偶数项虚部
			oddReal[i] = real[2 * i + 1];	// 奇数项实部
			oddImag[i] = imag[2 * i + 1];	// 奇数项虚部
		}

		// Recursively apply inverse FFT to even and odd parts 分奇偶递归调用
		ifft(evenReal, evenImag);
		ifft(oddReal, oddImag);

		// Combine the results 将此层各奇偶项合并相加
		for (int k = 0; k < halfN; k++) {
			// Calculate the angle 计算变换角度
			double angle = 2 * Math.PI * k / n;
			//实部变换项的公式可化简为cosx*x(re)-sinx*x(im),虚部可化简为cosx*x(im)+sinx*x(re)。由复数角度公式可知实部虚部即为R4，I4
			double R4 = Math.cos(angle) * oddReal[k] - Math.sin(angle) * oddImag[k];
			double I4 = Math.cos(angle) * oddImag[k] + Math.sin(angle) * oddReal[k];

			// 蝶形运算：前半段为偶数项加旋转后的奇数项，后半段为偶数项减旋转后的奇数项
			real[k] = evenReal[k] + R4;
			imag[k] = evenImag[k] + I4;
			real[k + halfN] = evenReal[k] - R4;
			imag[k + halfN] = evenImag[k] - I4;
		}
	}

	public static void demo_double(){
		//加载文件
		String p="E:/Java/zz/a2.bin";
		byte[] data=proFile.readFileToByteArray(p);
		double[][] ECG=dealdat(data, 0, false);
		long startTime=System.currentTimeMillis();
		// Each of the 100 timed runs replaces this array. ECG[1] throws if dealdat returned null
		// or an empty array.
		double[] filt0 = new double[30000];
		for(int i=0;i<100;i++){
			filt0=filtfilt(Num_O150_hm_4555, ECG[1]);
		}

		long endTime = System.currentTimeMillis();
		long usedTime = endTime-startTime;
		System.out.println("任务运行时间: " +usedTime+ " 毫秒");
		System.out.println(filt0.length);
	}
	public static void demo_float(){
		//加载文件
		String p="E:/Java/zz/a2.bin";
		byte[] data=proFile.readFileToByteArray(p);
		double[][] ECG=dealdat(data, 0, false);
		//单精转换
		float[] d=new float[Num_O150_hm_4555.length];
		for(int i=0;i<Num_O150_hm_4555.length;i++){
			d[i]=(float)Num_O150_hm_4555[i];
		}
		float[] e=new float[ECG[1].length];
		for(int i=0;i<ECG[1].length;i++){
			e[i]=(float)ECG[1][i];
		}

		long startTime=System.currentTimeMillis();
		for(int i=0;i<100;i++){
			filtfilt(d,e);
		}

		long endTime = System.currentTimeMillis();
		long usedTime = endTime-startTime;
		System.out.println("任务运行时间: " +usedTime+ " 毫秒");

	}
	public static double[][] dealdat(byte[] data,int bgnum,boolean Soft){

		int L=data.length;
		int start=bgnum;//起始包位置
		int mb;
		if(Soft==false){
			// Without Soft, input under 1000 packets is rejected and input over 3000 packets is
			// cut to 3000. Soft skips both limits.
			if(L<148*1000){
				System.out.println("The length of the data is less than 10s!  Quit!!!");
				return new double[0][0];

			}
			if(L>444*1000){
				System.out.println("The length of the data is so long.Processing time may become longer.");
				L=444*1000;					//读取上限的字节数
			}
		}
		mb = L / 148;			//总包数，每包148字节
		//分配内存，初始化
		int next_start=start*148;
		int baseDat=0;
		// One column per sample, five per packet, for nine channels. A bgnum above the packet
		// count makes this size negative and throws.
		double raw_dat[][]=new double[9][mb*5-start*5];
		int packet_nums[]=new int[mb];

		ArrayList<Integer> resyncOffsets = new ArrayList<Integer>();
		//开始循环处理数据
		int datnow=0;
		int j=0;
		boolean flag=false;
		// Each packet needs 148 bytes from next_start: a 4-byte header, a big-endian packet number
		// at offset 4, and five 27-byte blocks from offset 12 up to 146.
		while(next_start<L-147){

			if(data[next_start]==89&&data[next_start+1]==83&&data[next_start+2]==-64&&data[next_start+3]==-113){
				//包序号
				datnow=0;
				// Shifting by 24 pushes out the sign-extended upper bits of the byte.
				datnow|= (data[next_start+4] << 24);
				// The unsigned shift moves this byte down to bits 16 to 23 and fills the top byte
				// with zeros. A signed shift would fill it with ones for bytes 0x80 and above.
				datnow|= (data[next_start+5] << 24) >>> 8;
				datnow|= (data[next_start+6] << 8) & 0x0000ff00;
				datnow|= (data[next_start+7] & 0x000000ff);
				packet_nums[j]=datnow;
				for(int i=0;i<5;i++){
					byte[] Blc=new byte[27];
					System.arraycopy(data, next_start+12+i*27, Blc, 0, 27);
					// Each 27-byte block holds one 3-byte big-endian sample for each of the 9
					// channels.
					for(int ii=0;ii<9;ii++){
						// 24位有符号大端采样值
						baseDat=(Blc[2+ii*3] & 0x000000FF)|((Blc[1+ii*3]<<8) & 0x0000FF00)|((Blc[0+ii*3]<<16) & 0x00FF0000);
						// Samples are 24-bit two's complement, so values at or above 2^23 have
						// 2^24 (2<<23) subtracted. For example, bytes FF FF FF give 16777215 -
						// 16777216 = -1, stored as -0.0001 after the divide by 10000.
						if(baseDat>=(8388608)){
							raw_dat[ii][j*5+i]=(double)(baseDat-(2<<23))/10000;
						}
						else{
							raw_dat[ii][j*5+i]=(double)(baseDat)/10000;
						}
					}
				}
				next_start=next_start+148;

				j=j+1;
				flag=true;
			}
			else{
				// On a header mismatch the scan moves one byte forward to resynchronise. Slots for
				// packets not found stay zero at the end of raw_dat.
				next_start=next_start+1;
				System.out.println(next_start);
				if(flag==true){
					resyncOffsets.add(next_start);
				}

			}

		}

		// No header found gives null, while short input gives an empty array, so callers must
		// handle both.
		if(j==0){
			return null;
		}

		return raw_dat;

	}

	public static float[] filtfilt(float[] d,float[] a){
		int la=a.length;
		int ld=d.length;
		int lac=0;
		// Input must be at least three times the tap count, for example 453 samples for the
		// 151-tap table. Shorter input returns an empty array, not null.
		if(la<ld*3){
			System.out.println("The filter number is too short~!");
			return new float[0];
		}
		float[] filt0;
		lac=2*ld+la-2;
		filt0=new float[lac];
		int nfact=ld-1;
		for(int i=0;i<nfact;i++){
			// Odd reflection about the first sample (2*a[0] - a[k]) adds nfact points that
			// continue the signal's level and slope, so filtering starts without a step at the
			// edge.
			filt0[i]=2*a[0]-a[nfact-i];
		}
		System.arraycopy(a, 0, filt0, nfact, a.length);
		for(int i=0;i<nfact;i++){
			filt0[la+ld+i-1]=2*a[a.length-1]-a[a.length-2-i];
		}
		float[] filt1=new float[la+ld-1];
		// Each ld-tap pass shortens its input by ld-1. The la+2*nfact padded input gives la+nfact
		// here, and the next pass gives la.
		for(int i=0;i<la+ld-1;i++){
			for(int j=0;j<ld;j++){
				filt1[i]+=d[j]*filt0[i+j];
			}
		}
		float[] filt2=new float[a.length];
		for(int i=filt2.length-1;i>=0;i--){
			// The second pass slides the same taps over the first pass output. With symmetric taps
			// this equals a time-reversed pass. Each pass lags (ld-1)/2 and the two lags add up to
			// the nfact padding, so filt2[i] lines up with a[i]. With 151 taps, nfact is 150 and
			// each pass lags 75.
			for(int j=nfact;j>=0;j--){
				filt2[i]+=d[j]*filt1[i+j];
			}
		}

		return filt2;
	}
	/**
	 * Double-precision form of the float overload, with the same length rule, reflection and two
	 * passes.
	 */
	public static double[] filtfilt(double[] d,double[] a){
		int la=a.length;
		int ld=d.length;
		int lac=0;
		if(la<ld*3){
			System.out.println("The filter number is too short~!");
			return new double[0];
		}
		double[] filt0;
		lac=2*ld+la-2;
		filt0=new double[lac];
		int nfact=ld-1;
		for(int i=0;i<nfact;i++){
			filt0[i]=2*a[0]-a[nfact-i];
		}
		System.arraycopy(a, 0, filt0, nfact, a.length);
		for(int i=0;i<nfact;i++){
			filt0[la+ld+i-1]=2*a[a.length-1]-a[a.length-2-i];
		}
		double[] filt1=new double[la+ld-1];
		for(int i=0;i<la+ld-1;i++){
			for(int j=0;j<ld;j++){
				filt1[i]+=d[j]*filt0[i+j];
			}
		}
		double[] filt2=new double[a.length];
		for(int i=filt2.length-1;i>=0;i--){
			for(int j=nfact;j>=0;j--){
				filt2[i]+=d[j]*filt1[i+j];
			}
		}

		return filt2;
	}
	private static void test_fft(){
		double[] co=new double[2048];
		double[] co_v=new double[2048];
		long startTime=System.currentTimeMillis();

		for(int i=0;i<2048;i++){
			co[i]=Math.sin(i*2*Math.PI/512)+Math.sin(i*2*Math.PI/292);
			co_v[i]=0;
		}
		fft(co,co_v);
		double[] conv=new double[2048];
		double[]covim=new double[2048];
		// fft works in place, so the spectrum is copied before ifft overwrites it.
		System.arraycopy(co, 0, conv, 0, 2048);
		System.arraycopy(co_v, 0, covim, 0, 2048);
		ifft(co, co_v);
		// Dividing by 2048 completes the inverse and brings co back to the two sines.
		for(int i=0;i<2048;i++){
			co[i]/=2048;
			co_v[i]/=2048;
		}

		long endTime = System.currentTimeMillis();
		long usedTime = endTime-startTime;
		System.out.println("任务运行时间: " +usedTime+ " 毫秒");

	}
}
